/*
 * A no-argument click handler whose behaviour depends on kind. Kind 0 navigates to the
 * SupportCenterScreen route and launches a SupportCenterRequest on the view model. Any other kind
 * calls navigateToPremium and launches a PremiumRequest instead.
 */
package app.callerid.contact;

import androidx.lifecycle.P_2;

import app.callerid.ui.CallScreenKt;

import app.search.PremiumRequest;
import app.search.SearchViewModel;
import app.search.SupportCenterRequest;

public final class ClickAction implements cc.a_2 {
    public final int kind;
    public final androidx.navigation.NavHostController $navigator;
    public final SearchViewModel $viewModel;

    public ClickAction(androidx.navigation.NavHostController navigator, SearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.$navigator = navigator;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so 1, -1 or any other value all take the premium path.
        switch (this.kind) {
            case 0:
                this.$navigator.navigate("SupportCenterScreen");
                // The request gets the view model and a null second argument, and the navigation
                // call comes before it.
                app.coroutines.E_2.x(P_2.i(this.$viewModel), null, null, new SupportCenterRequest(this.$viewModel, null), 3);
                return Ob.B_2.a;
            default:
                CallScreenKt.navigateToPremium(this.$navigator);
                app.coroutines.E_2.x(P_2.i(this.$viewModel), null, null, new PremiumRequest(this.$viewModel, null), 3);
                return Ob.B_2.a;
        }
    }
}
