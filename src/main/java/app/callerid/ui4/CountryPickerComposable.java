/*
 * Calls AppUtils.PhoneNumberField again with the text value, change callback, country, error
 * state, colours and shape captured at construction.
 */
package app.callerid.ui4;

import com.gartenia.callerid.model.login.Country;

public final class CountryPickerComposable implements cc.n_2 {
    public final u0.u_2 $colors;
    public final androidx.compose.foundation.shape.CornerBasedShape $extraSmall;
    public final Country $country;
    /**
     * Despite its name, this field holds the TextFieldValue that is passed as PhoneNumberField's
     * first argument.
     */
    public final androidx.compose.ui.text.input.TextFieldValue $isPrimaryNumber;
    /**
     * PhoneNumberField receives this same MutableState object, so any value it writes is visible
     * to whoever created this instance.
     */
    public final androidx.compose.runtime.MutableState $isPrimaryNumberError;
    public final cc.k_2 $onPrimaryNumberChange;
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor takes the text value first and the shape last, which differs from the field
     * order above. The call in invoke follows the constructor order.
     */
    public CountryPickerComposable(androidx.compose.ui.text.input.TextFieldValue textFieldValue, cc.k_2 unaryFunction, Country country, androidx.compose.runtime.MutableState mutableState, u0.u_2 color, androidx.compose.foundation.shape.CornerBasedShape shape, int i, int i2) {
        this.$isPrimaryNumber = textFieldValue;
        this.$onPrimaryNumberChange = unaryFunction;
        this.$country = country;
        this.$isPrimaryNumberError = mutableState;
        this.$colors = color;
        this.$extraSmall = shape;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = a0.d_2.b0(this.$$changed | 1);
        androidx.compose.foundation.shape.CornerBasedShape shape = this.$extraSmall;
        int i = this.$$default;
        app.ui.screens.AppUtils.PhoneNumberField(this.$isPrimaryNumber, this.$onPrimaryNumberChange, this.$country, this.$isPrimaryNumberError, this.$colors, shape, composer, changedFlags, i);
        return Ob.B_2.a;
    }
}
