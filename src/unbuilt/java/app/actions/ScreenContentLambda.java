package app.actions;

import app.callerid.ui.CallerIdComposablesKt;
import app.repository.CategoriesViewModel;
import app.secondnumber.SecondNumberViewModel;
import app.ui.CallerIdUiKt;
import app.ui.numbers.UserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies share one set of captured values. Variant 0 renders MyPrivateNumbers, and
 * any other value renders NumbersScreenContent.
 */
public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final H3.u_2 viewModel;
    public final E.k0_2 callbacks;
    public final SecondNumberViewModel api;
    public final UserViewModel numbersApi;
    public final CategoriesViewModel dataSource;

    /**
     * The int argument before variant is not stored. The navHostController and paddingValues
     * arguments end up in the fields named viewModel and callbacks.
     */
    public ScreenContentLambda(H3.u_2 navHostController, E.k0_2 paddingValues, SecondNumberViewModel secondNumberViewModel, UserViewModel userViewModel, CategoriesViewModel categoriesViewModel, int i, int variant) {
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
                a0.m composer = (a0.m) obj;
                // obj2 is never read. Both branches pass b0(1) whatever value the caller supplied.
                int changed = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel = this.api;
                UserViewModel userViewModel = this.numbersApi;
                CategoriesViewModel categoriesViewModel = this.dataSource;
                CallerIdComposablesKt.MyPrivateNumbers(this.viewModel, this.callbacks, secondNumberViewModel, userViewModel, categoriesViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                a0.m composer = (a0.m) obj;
                int changed = a0.d_2.b0(1);
                SecondNumberViewModel secondNumberViewModel = this.api;
                UserViewModel userViewModel = this.numbersApi;
                CategoriesViewModel categoriesViewModel = this.dataSource;
                CallerIdUiKt.NumbersScreenContent(this.viewModel, this.callbacks, secondNumberViewModel, userViewModel, categoriesViewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
