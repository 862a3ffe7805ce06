/*
 * A restart lambda that calls AppUtils.CountryFlag again with the country, elevation and click
 * action it captured.
 */
package app.callerid.ui4;

import com.gartenia.callerid.model.login.Country;

public final class CountryComposable implements cc.n_2 {
    public final int $$changed;
    public final int $$default;
    public final Country $country;
    public final float $elevation;
    public final cc.a_2 $onClick;

    public CountryComposable(Country country, float f, cc.a_2 function0, int i, int i2) {
        this.$country = country;
        this.$elevation = f;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The stored changed flags are ORed with 1 before going through a0.d_2.b0, so the low bit
        // is always set when the call repeats. The default mask is passed on unchanged.
        int changedFlags = a0.d_2.b0(this.$$changed | 1);
        cc.a_2 function0 = this.$onClick;
        app.ui.screens.AppUtils.CountryFlag(this.$country, this.$elevation, function0, composer, changedFlags, this.$$default);
        return Ob.B_2.a;
    }
}
