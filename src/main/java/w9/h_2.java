/*
 * Holds a fixed set of states and objects and passes them into HelpCenterContent whenever Compose
 * invokes it with a composer. The constructor only stores its seventeen arguments in final fields.
 * invoke forwards them in the same order, followed by the composer and two zero ints. It keeps no
 * state of its own, so each call sees whatever the held State objects hold at that moment.
 */
package w9;

import android.content.Context;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import app.helpcenter2.HelpCenterContentKt;
import app.ui.numbers.UserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The help center tab's surface content (MainTabScreen): HelpCenterContent with the tab's states,
 * in HelpCenterContent's parameter order.
 */
public final class h_2 implements Function2 {
    public final UserViewModel userViewModel;
    public final State contentState;
    public final String title;
    public final Context context;
    public final State userState;
    public final State thirdTabState;
    public final State userLoadingState;
    public final State secondTabState;
    public final MutableState flagState;
    public final State firstTabState;
    /**
     * isArabic and isDark are plain booleans captured at construction. Unlike the State fields,
     * they do not follow later changes; a new instance is needed to change them.
     */
    public final boolean isArabic;
    public final boolean isDark;
    public final MutableState selectedItemState;
    public final MutableState itemsState;
    public final NavController navController;
    public final CoroutineScope coroutineScope;
    public final PagerState pagerState;

    /**
     * The argument order matches both the field order and the order invoke forwards them in.
     * Swapping two arguments of the same State type would still compile but would feed
     * HelpCenterContent the wrong state.
     */
    public h_2(UserViewModel userViewModel, State contentState, String title, Context context, State userState,
            State thirdTabState, State userLoadingState, State secondTabState, MutableState flagState, State firstTabState,
            boolean isArabic, boolean isDark, MutableState selectedItemState, MutableState itemsState, NavController navController,
            CoroutineScope coroutineScope, PagerState pagerState) {
        this.userViewModel = userViewModel;
        this.contentState = contentState;
        this.title = title;
        this.context = context;
        this.userState = userState;
        this.thirdTabState = thirdTabState;
        this.userLoadingState = userLoadingState;
        this.secondTabState = secondTabState;
        this.flagState = flagState;
        this.firstTabState = firstTabState;
        this.isArabic = isArabic;
        this.isDark = isDark;
        this.selectedItemState = selectedItemState;
        this.itemsState = itemsState;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer. obj2, the caller's changed flags, is ignored, and both trailing
        // ints are passed as 0.
        HelpCenterContentKt.HelpCenterContent(this.userViewModel, this.contentState, this.title, this.context,
                this.userState, this.thirdTabState, this.userLoadingState, this.secondTabState, this.flagState,
                this.firstTabState, this.isArabic, this.isDark, this.selectedItemState, this.itemsState,
                this.navController, this.coroutineScope, this.pagerState, (Composer) obj, 0, 0);
        // Function2 returns Object, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
