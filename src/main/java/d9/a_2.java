/*
 * Holds the arguments of one of two composables, together with its changed flags, and calls that
 * composable again when invoked with a Composer. The kind chosen at construction picks the call in
 * invoke, so each constructor has to be paired with the matching kind.
 */
package d9;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.screens.ScreenContents;
import app.ui.ScreenHelpersKt;
import app.ui.numbers.UserViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a composable by kind: 3 SecondNumberCountryList, 5 ScreenContents.SupportContent, each
 * with the arguments it was composed with.
 */
public final class a_2 implements Function2 {
    /**
     * 5 selects SupportContent; any other value falls to SecondNumberCountryList, which casts the
     * four fields to lists and functions.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Fields for SecondNumberCountryList; used with any kind except 5.
     */
    public a_2(List startNumbers, List countries, kotlin.jvm.functions.Function1 onByNumberClicked, kotlin.jvm.functions.Function1 onCountryClicked, int changed, int kind) {
        this.kind = kind;
        this.first = startNumbers;
        this.second = countries;
        this.third = onByNumberClicked;
        this.fourth = onCountryClicked;
        this.changed = changed;
    }

    /**
     * Fields for SupportContent; used with kind 5, because any other kind casts these to lists and
     * throws ClassCastException.
     */
    public a_2(NavHostController navController, PaddingValues innerPadding, UserViewModel userViewModel, PagerState pagerState, int changed, int kind) {
        this.kind = kind;
        this.first = navController;
        this.second = innerPadding;
        this.third = userViewModel;
        this.fourth = pagerState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed, with its lowest bit forced on, goes through a0.d_2.b0 to give the flags for the
        // call; obj is the Composer and obj2 is not read.
        int flags = a0.d_2.b0(this.changed | 1);
        switch (this.kind) {
            case 5:
                ScreenContents.SupportContent((NavHostController) this.first, (PaddingValues) this.second,
                        (UserViewModel) this.third, (PagerState) this.fourth, (Composer) obj, flags);
                break;
            default:
                ScreenHelpersKt.SecondNumberCountryList((List) this.first, (List) this.second, (kotlin.jvm.functions.Function1) this.third,
                        (kotlin.jvm.functions.Function1) this.fourth, (Composer) obj, flags);
                break;
        }
        // Returns Unit.INSTANCE, Kotlin's value for a call with no result.
        return Unit.INSTANCE;
    }
}
