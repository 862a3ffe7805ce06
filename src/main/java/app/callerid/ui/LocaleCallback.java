/*
 * Binds the arguments of a user lookup into a no-argument callback. invoke picks the target by
 * kind: 0 fetches data through AppUtils.fetchForUser, and any other value starts launchUserSearch
 * with the same five arguments.
 */
package app.callerid.ui;

import kotlin.Unit;
import app.lorvitec.data.LorviTecViewModel;
import kotlin.jvm.functions.Function0;
import app.ui.numbers.UserViewModel;
import app.ui.screens.AppUtils;
import app.ui.screens.ScreensKt;

import java.util.Locale;

public final class LocaleCallback implements Function0 {
    public final UserViewModel userViewModel;
    public final String label;
    public final int index;
    public final LorviTecViewModel businessViewModel;
    public final Locale locale;
    public final int kind;

    public LocaleCallback(UserViewModel userViewModel, String str, int i, LorviTecViewModel lorviTecViewModel, Locale locale, int i2) {
        this.kind = i2;
        this.userViewModel = userViewModel;
        this.label = str;
        this.index = i;
        this.businessViewModel = lorviTecViewModel;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        // Only exactly 0 selects the fetch; negative values and values of 1 or more all fall to
        // the search branch, so kind 2 launches a search.
        switch (kind) {
            case 0: {
                AppUtils.fetchForUser(userViewModel, label, index, businessViewModel, locale);
                return Unit.INSTANCE;
            }
            default: {
                ScreensKt.launchUserSearch(userViewModel, label, index, businessViewModel, locale);
                return Unit.INSTANCE;
            }
        }
    }
}
