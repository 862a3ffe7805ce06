/*
 * Maps each integer $tag to one navigation step on a shared NavController, so many UI callbacks
 * can reuse one class. Tags 0–3, 9, 11, 12, 14, 15, 17, 19, 20 and 27 pop the back stack. The
 * other listed tags navigate to a fixed route string, and tags 4 and 13 also pass an extra
 * Function1 argument. Any tag not listed, whether negative or 29 and above, goes to the
 * ShareScreen route. Every branch returns Unit so the class fits Function0.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import app.navigation.NavigationBuilder;
import app.ui.numbers2.ScreenCallbacks;
import kotlin.Unit;

public final class NavigationAction implements Function0 {
    /**
     * Fixed at construction, so each instance always performs the same single step.
     */
    public final int $tag;
    public final androidx.navigation.NavController navigator;

    public NavigationAction(androidx.navigation.NavController navHostController, int i) {
        this.$tag = i;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // popBackStack reports whether anything was popped; that result is dropped, and
                // the callback returns Unit either way.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                // Tags 4 and 13 both open SecondNumberScreen. They differ only in the Function1
                // passed with the route: NavigationBuilder with tag 28 here, and ScreenCallbacks
                // with tag 0 in case 13.
                this.navigator.navigate("SecondNumberScreen", (kotlin.jvm.functions.Function1) new NavigationBuilder(28));
                return Unit.INSTANCE;
            case 5:
                this.navigator.navigate("SecondNumBalanceScreen");
                return Unit.INSTANCE;
            case 6:
                this.navigator.navigate("GetNewNumberScreen");
                return Unit.INSTANCE;
            case 7:
                this.navigator.navigate("SecondNumExpensesScreen");
                return Unit.INSTANCE;
            case 8:
                // Tags 8 and 18 both open SecondNumBlockScreen, and tags 21 and 28 both open
                // SupportCenterScreen; editing one case of a pair leaves the other unchanged.
                this.navigator.navigate("SecondNumBlockScreen");
                return Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navigator.navigate("SecondNumBlockListScreen");
                return Unit.INSTANCE;
            case 11:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                this.navigator.navigate("SecondNumberScreen", (kotlin.jvm.functions.Function1) new ScreenCallbacks(0));
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                // The "/false" suffix is part of the route string, so it must match a route
                // pattern registered in the nav graph or navigate fails.
                this.navigator.navigate("AddContactProfileScreen/false");
                return Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigate("SecondNumBlockScreen");
                return Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navigator.navigate("SupportCenterScreen");
                return Unit.INSTANCE;
            case 22:
                this.navigator.navigate("WhyDoYouWantToGoScreen");
                return Unit.INSTANCE;
            case 23:
                this.navigator.navigate("EditProfileScreen");
                return Unit.INSTANCE;
            case 24:
                this.navigator.navigate("AboutScreen");
                return Unit.INSTANCE;
            case 25:
                this.navigator.navigate("CallerIdSettingsScreen");
                return Unit.INSTANCE;
            case 26:
                this.navigator.navigate("PremiumScreen");
                return Unit.INSTANCE;
            case 27:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navigator.navigate("SupportCenterScreen");
                return Unit.INSTANCE;
            default:
                // Reached by every tag not handled above, including negative values and anything
                // from 29 up.
                this.navigator.navigate("ShareScreen");
                return Unit.INSTANCE;
        }
    }
}
