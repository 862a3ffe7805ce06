/*
 * Captures the arguments of AppUtils.CountrySelector and calls it again with a given composer, so
 * the selector can be redrawn without its caller.
 */
package app.callerid.ui4;

import com.gartenia.callerid.model.login.Country;

public final class CountryItemComposable implements cc.n_2 {
    public final Country $country;
    public final boolean $selected;
    public final boolean $showDialCode;
    public final float $flagSize;
    public final long $textColor;
    public final int $$changed;
    public final int $$default;

    public CountryItemComposable(Country country, boolean z, boolean z2, float f, long j, int i, int i2) {
        this.$country = country;
        this.$selected = z;
        this.$showDialCode = z2;
        this.$flagSize = f;
        this.$textColor = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 of the stored changed flags is forced on before a0.d_2.b0. For example, 4 becomes
        // 5 and 5 stays 5.
        int iB0 = a0.d_2.b0(this.$$changed | 1);
        long j = this.$textColor;
        int i = this.$$default;
        // The arguments follow the order the constructor received them in, with $$default last.
        app.ui.screens.AppUtils.CountrySelector(this.$country, this.$selected, this.$showDialCode, this.$flagSize, j, composer, iB0, i);
        return Ob.B_2.a;
    }
}
