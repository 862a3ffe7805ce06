/*
 * Performs one navigation step on the captured controller when invoked. Action 2 navigates to the
 * SupportCenterScreen route, and every other value, including 0, 1 and negatives, pops the back
 * stack. The result of popBackStack is discarded, so popping an empty stack is not reported.
 */
package app.navigation;

import androidx.navigation.NavHostController;

public final class NavigationAction implements cc.a_2 {

    public final int action;

    public final NavHostController navController;

    public NavigationAction(NavHostController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.navController.popBackStack();
                return Ob.B_2.a;
            case 1:
                this.navController.popBackStack();
                return Ob.B_2.a;
            case 2:
                this.navController.navigate("SupportCenterScreen");
                return Ob.B_2.a;
            default:
                this.navController.popBackStack();
                return Ob.B_2.a;
        }
    }
}
