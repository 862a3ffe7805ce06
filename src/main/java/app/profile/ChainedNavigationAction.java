/*
 * Zero-argument action that pairs a navigation call with another action. The constructor used to
 * build it decides both the route and whether the other action runs before or after navigating.
 */
package app.profile;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChainedNavigationAction implements Function0 {
    public final int caseIndex;
    public final NavHostController navigator;
    public final Function0 next;

    /**
     * Putting the function first selects variant 0: run next, then open PremiumScreen.
     */
    public ChainedNavigationAction(Function0 function0, NavHostController navHostController) {
        this.caseIndex = 0;
        this.next = function0;
        this.navigator = navHostController;
    }

    /**
     * Putting the controller first selects variant 1: open GetNewNumberScreen, then run next.
     */
    public ChainedNavigationAction(NavHostController navHostController, Function0 function0) {
        this.caseIndex = 1;
        this.navigator = navHostController;
        this.next = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.next.invoke();
                this.navigator.navigate("PremiumScreen");
                return Unit.INSTANCE;
            default:
                this.navigator.navigate("GetNewNumberScreen");
                this.next.invoke();
                return Unit.INSTANCE;
        }
    }
}
