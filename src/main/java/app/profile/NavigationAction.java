/*
 * Zero-argument navigation action whose behaviour is chosen by an integer fixed at construction.
 * Most indexes only pop the back stack. A few navigate to a named route, one goes to HomeScreen
 * with builder options, and one hands off to a premium helper. Any index outside 0 to 28 takes the
 * default route.
 */
package app.profile;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import app.callerid.ui.CallScreenKt;

import kotlin.jvm.functions.Function0;

import app.navigation.NavigationBuilder;

public final class NavigationAction implements Function0 {
    /**
     * Indexes 0 to 28 pick a case below; any other value, including a negative one, opens
     * Buy2ndNumCoinsScreen.
     */
    public final int caseIndex;
    public final NavHostController navigator;

    /**
     * The controller comes first and the index second.
     */
    public NavigationAction(NavHostController navController, int i) {
        this.caseIndex = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {

        switch (this.caseIndex) {
            case 0:
                // popBackStack returns to the previous destination and its boolean result is
                // ignored. The same applies to every pop case below: 0, 4 to 7, 10 to 12, 15 to 17
                // and 19 to 28.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.navigate("GetNewNumberScreen");
                return Unit.INSTANCE;
            case 2:
                this.navigator.navigate("SecondNumberSetSecurityScreen");
                return Unit.INSTANCE;
            case 3:
                this.navigator.navigate("SupportCenterScreen");
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 9 open the same route, with null written literally into the path.
                this.navigator.navigate("SearchScreen/null");
                return Unit.INSTANCE;
            case 9:
                this.navigator.navigate("SearchScreen/null");
                return Unit.INSTANCE;
            case 10:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                // The builder sets the navigation options used for this HomeScreen call.
                NavigationBuilder navigationBuilder = new NavigationBuilder(15);
                this.navigator.navigate("HomeScreen", (kotlin.jvm.functions.Function1) navigationBuilder);
                return Unit.INSTANCE;
            case 14:
                // Premium navigation goes through the shared CallScreenKt helper instead of a
                // route string.
                CallScreenKt.navigateToPremium(this.navigator);
                return Unit.INSTANCE;
            case 15:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigate("WhyDoYouWantToGoScreen");
                return Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                // Reached by 29 and by any other unmatched index.
                this.navigator.navigate("Buy2ndNumCoinsScreen");
                return Unit.INSTANCE;
        }
    }
}
