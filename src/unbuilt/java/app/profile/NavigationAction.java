package app.profile;

import navigation.NavHostController;

import core.Unit;

import app.callerid.ui.CallScreenKt;

import app.functions.Function0;

import app.navigation.NavigationBuilder;

/**
 * Navigation click handlers keyed by caseIndex. Most indices just pop the back stack and return to
 * the previous screen.
 */
public final class NavigationAction implements Function0 {
    public final int caseIndex;
    public final NavHostController navigator;

    public NavigationAction(NavHostController navController, int i) {
        this.caseIndex = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {

        switch (this.caseIndex) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                // Routes are plain strings and must match a destination route in the graph. Mask 6
                // marks the two optional arguments after the route as defaulted.
                NavHostController.navigate$default(this.navigator, "GetNewNumberScreen", null, 6);
                return Unit.INSTANCE;
            case 2:
                NavHostController.navigate$default(this.navigator, "SecondNumberSetSecurityScreen", null, 6);
                return Unit.INSTANCE;
            case 3:
                NavHostController.navigate$default(this.navigator, "SupportCenterScreen", null, 6);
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
                // Cases 8 and 9 open the search screen with the literal text null as its path
                // segment.
                NavHostController.navigate$default(this.navigator, "SearchScreen/null", null, 6);
                return Unit.INSTANCE;
            case 9:
                NavHostController.navigate$default(this.navigator, "SearchScreen/null", null, 6);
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
                // HomeScreen is the only route opened with options from NavigationBuilder. All
                // other routes use default options.
                NavigationBuilder navigationBuilder = new NavigationBuilder(15);
                this.navigator.navigate("HomeScreen", navigationBuilder);
                return Unit.INSTANCE;
            case 14:
                // Premium navigation is delegated to CallScreenKt, so any change to that route is
                // made there, not here.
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
                NavHostController.navigate$default(this.navigator, "WhyDoYouWantToGoScreen", null, 6);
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
                // Any index above 28 opens Buy2ndNumCoinsScreen.
                NavHostController.navigate$default(this.navigator, "Buy2ndNumCoinsScreen", null, 6);
                return Unit.INSTANCE;
        }
    }
}
