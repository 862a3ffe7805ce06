/*
 * A two-argument function object that draws the search screen content when called with a Composer
 * and an Integer. Padding, navigation controller, an int value and both view models are captured
 * at construction and forwarded unchanged to SearchScreenContent each time invoke runs.
 */
package app.callerid.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.lorvitec.data.LorviTecViewModel;
import kotlin.jvm.functions.Function2;
import app.ui.numbers.UserViewModel;

public final class RenderAction implements Function2 {
    public final PaddingValues paddingValues;
    public final NavHostController navController;
    public final int value;
    public final UserViewModel userViewModel;
    public final LorviTecViewModel businessViewModel;
    public final int kind;

    public RenderAction(PaddingValues paddingValues, NavHostController navHostController, int i, UserViewModel userViewModel, LorviTecViewModel lorviTecViewModel, int i2, int ii) {
        this.kind = ii;
        this.paddingValues = paddingValues;
        this.navController = navHostController;
        this.value = i;
        this.userViewModel = userViewModel;
        this.businessViewModel = lorviTecViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument must be a non-null Integer; otherwise the cast or the unboxing
        // throws before anything is drawn.
        int iIntValue = ((Integer) object2).intValue();
        // Both branches pass the same captured fields, so kind 0 and any other kind render
        // identically.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                int iUpdateChangedFlags = a0.d_2.b0(1);
                ScreenUtils.SearchScreenContent(paddingValues, navController, value, userViewModel, businessViewModel, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) object;
                int iUpdateChangedFlags2 = a0.d_2.b0(1);
                ScreenUtils.SearchScreenContent(paddingValues, navController, value, userViewModel, businessViewModel, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
