/*
 * Composable body that forwards its Composer and five captured values to a screen function, with
 * no logic of its own beyond choosing the target by variant. The captured NavHostController,
 * PaddingValues and three view models go in the same order to either target, followed by the
 * Composer and an int from a0.d_2.b0(1).
 */
package app.actions;

import app.callerid.ui.CallerIdComposablesKt;
import app.repository.CategoriesViewModel;
import app.secondnumber.SecondNumberViewModel;
import app.ui.CallerIdUiKt;
import app.ui.numbers.UserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies share one set of captured values. Variant 0 renders MyPrivateNumbers
 * (DashboardScreen), and any other value renders NumbersScreenContent (SecondNumberScreen).
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Fixed at construction and read on every invoke, so one instance always renders the same
     * screen.
     */
    public final int variant;
    /**
     * viewModel holds the NavHostController and callbacks the PaddingValues; api, numbersApi and
     * dataSource hold the SecondNumberViewModel, UserViewModel and CategoriesViewModel in that
     * order.
     */
    public final androidx.navigation.NavHostController viewModel;
    public final androidx.compose.foundation.layout.PaddingValues callbacks;
    public final SecondNumberViewModel api;
    public final UserViewModel numbersApi;
    public final CategoriesViewModel dataSource;

    public ScreenContentLambda(androidx.navigation.NavHostController navHostController, androidx.compose.foundation.layout.PaddingValues paddingValues, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, CategoriesViewModel categoriesViewModel, int i, int variant) {
        this.variant = variant;
        this.viewModel = navHostController;
        this.callbacks = paddingValues;
        this.api = secondNumberViewModel;
        this.numbersApi = userViewModel;
        this.dataSource = categoriesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // obj is cast to Composer, which throws ClassCastException if any other type is
                // passed.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel = this.api;
                UserViewModel userViewModel = this.numbersApi;
                CategoriesViewModel categoriesViewModel = this.dataSource;
                CallerIdComposablesKt.INSTANCE.DashboardScreen(this.viewModel, this.callbacks, secondNumberViewModel, userViewModel, categoriesViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel = this.api;
                UserViewModel userViewModel = this.numbersApi;
                CategoriesViewModel categoriesViewModel = this.dataSource;
                CallerIdUiKt.SecondNumberScreen(this.viewModel, this.callbacks, secondNumberViewModel, userViewModel, categoriesViewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
