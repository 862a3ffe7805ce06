/*
 * Captures every argument of CountrySelectionScreenKt.SecondNumberScreen, sixteen values plus two
 * bit sets, and replays that call each time invoke runs with a composer. The eighteen constructor
 * parameters are in the same order as the arguments of that call, so adding or moving one means
 * editing the fields, the constructor and the call together. The incoming change value is never
 * forwarded; the stored bits are used instead.
 */
package app.callerid.ui2;

import a0.X_2;

import app.call.VoiceViewModel;

import app.ui.numbers.UserViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.keypad.CountrySelectionScreenKt;

import com.gartenia.callerid.model.login.Country;
import com.gartenia.callerid.model.secondnumber.NumberCostsResponse;

import unnamed.UserResponse;

public final class ScreenContentLambda implements cc.n_2 {
    public final H3.u_2 navigator;
    public final X_2 state;
    public final Y.H2_2 scrollState;
    public final app.coroutines.C_2 onEvent;
    public final X_2 phoneState;
    public final X_2 contactState;
    public final X_2 dialogState;
    public final Country country;
    public final VoiceViewModel languageSettings;
    public final UserResponse user;
    public final boolean showBanner;
    public final NumberCostsResponse numberCosts;
    public final X_2 priceState;
    public final UserViewModel onDismiss;
    public final SecondNumberViewModel router;
    public final X_2 listState;
    /**
     * changedBits is ORed with 1 before a0.d_2.b0, so 0 becomes 1 and 6 becomes 7; defaultBits
     * also goes through b0, unlike ChipContentLambda, which passes its default bits raw.
     */
    public final int changedBits;
    public final int defaultBits;

    public ScreenContentLambda(H3.u_2 navigator, X_2 state, Y.H2_2 scrollState, app.coroutines.C_2 onEvent, X_2 phoneState, X_2 contactState, X_2 dialogState, Country country, VoiceViewModel languageSettings, UserResponse user, boolean showBanner, NumberCostsResponse numberCosts, X_2 priceState, UserViewModel onDismiss, SecondNumberViewModel router, X_2 listState, int changedBits, int defaultBits) {
        this.navigator = navigator;
        this.state = state;
        this.scrollState = scrollState;
        this.onEvent = onEvent;
        this.phoneState = phoneState;
        this.contactState = contactState;
        this.dialogState = dialogState;
        this.country = country;
        this.languageSettings = languageSettings;
        this.user = user;
        this.showBanner = showBanner;
        this.numberCosts = numberCosts;
        this.priceState = priceState;
        this.onDismiss = onDismiss;
        this.router = router;
        this.listState = listState;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // cc.n_2
    public final Object invoke(Object composer, Object changedArg) {
        // Throws NullPointerException when changedArg is null; the value itself is read and then
        // ignored.
        changedArg.getClass();
        ((Number) changedArg).intValue();
        // The composer is cast to a0.m, so a composer of another type throws ClassCastException
        // here.
        CountrySelectionScreenKt.SecondNumberScreen(this.navigator, this.state, this.scrollState, this.onEvent, this.phoneState, this.contactState, this.dialogState, this.country, this.languageSettings, this.user, this.showBanner, this.numberCosts, this.priceState, this.onDismiss, this.router, this.listState, (a0.m) composer, a0.d_2.b0(this.changedBits | 1), a0.d_2.b0(this.defaultBits));
        return Ob.B_2.a;
    }
}
