/*
 * Chooses and draws one navigation destination screen, passing along a nav controller, padding
 * values, the two view models and the composer. Mode 0 draws ContentScreen, 1 TransactionsScreen,
 * 2 uploadScreen, and any other value SecondNumberCountriesScreen. In every branch the second
 * invoke argument is unboxed and then ignored, and the result of a0.d_2.b0(1) is passed as the
 * screen's first argument instead.
 */
package app.actions;

import app.callerid.ui.SecondNumberScreensKt;
import app.secondnumber.SecondNumberViewModel;
import app.ui.CallerIdUiKt;
import app.ui.ImageUploads;
import app.ui.ScreenHelpersKt;
import app.ui.numbers.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationActionDispatcher implements Function2 {
    /**
     * Set at construction: the first constructor always sets 0, and the second takes the value
     * from its last parameter.
     */
    public final int mode;
    public final androidx.navigation.NavController navigator;
    public final androidx.compose.foundation.layout.PaddingValues controller;
    public final SecondNumberViewModel repository;
    public final UserViewModel settings;

    /**
     * The int argument is not stored, so every instance made through this constructor draws
     * ContentScreen; the view models arrive here in the reverse order from the other constructor.
     */
    public NavigationActionDispatcher(androidx.navigation.NavController navigator, androidx.compose.foundation.layout.PaddingValues controller, UserViewModel userViewModel, SecondNumberViewModel secondNumberViewModel, int i2) {
        this.mode = 0;
        this.navigator = navigator;
        this.controller = controller;
        this.settings = userViewModel;
        this.repository = secondNumberViewModel;
    }

    /**
     * Only i3 is kept and i2 is discarded; values other than 0, 1 and 2 select the default branch.
     */
    public NavigationActionDispatcher(androidx.navigation.NavController navigator, androidx.compose.foundation.layout.PaddingValues controller, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, int i2, int i3) {
        this.mode = i3;
        this.navigator = navigator;
        this.controller = controller;
        this.repository = secondNumberViewModel;
        this.settings = userViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The unboxing above requires the second argument to be a non-null Integer, or it
                // throws, even though its value is not used.
                int changed = a0.d_2.b0(1);
                UserViewModel userViewModel = this.settings;
                SecondNumberViewModel secondNumberViewModel = this.repository;
                CallerIdUiKt.ContentScreen(changed, this.controller, this.navigator, userViewModel, secondNumberViewModel, composer);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = a0.d_2.b0(1);
                // Modes 1 and 2 cast navigator to NavHostController, so instances with those modes
                // need one or the cast throws ClassCastException; mode 0 and the default branch
                // accept any NavController.
                SecondNumberScreensKt.TransactionsScreen(changed2, this.controller, (androidx.navigation.NavHostController) this.navigator, this.settings, this.repository, composer2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel2 = this.repository;
                UserViewModel userViewModel2 = this.settings;
                ImageUploads.uploadScreen(changed3, this.controller, (androidx.navigation.NavHostController) this.navigator, userViewModel2, secondNumberViewModel2, composer3);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel3 = this.repository;
                UserViewModel userViewModel3 = this.settings;
                ScreenHelpersKt.SecondNumberCountriesScreen(changed4, this.controller, this.navigator, userViewModel3, secondNumberViewModel3, composer4);
                return Unit.INSTANCE;
        }
    }
}
