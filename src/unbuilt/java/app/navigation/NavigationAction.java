package app.navigation;

import H3.G_2;

public final class NavigationAction implements cc.a_2 {

    public final int action;

    public final G_2 navController;

    public NavigationAction(G_2 navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Actions 0, 1 and any unlisted value all call navController.l(). Only action 2 takes a
        // different path.
        switch (this.action) {
            case 0:
                this.navController.l();
                return Ob.B_2.a;
            case 1:
                this.navController.l();
                return Ob.B_2.a;
            case 2:
                // Navigates by the route name "SupportCenterScreen", passing null and 6 as they
                // stand.
                H3.u_2.k(this.navController, "SupportCenterScreen", null, 6);
                return Ob.B_2.a;
            default:
                this.navController.l();
                return Ob.B_2.a;
        }
    }
}
