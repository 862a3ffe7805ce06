/*
 * Click action that opens the "SecondNumberScreen" route on a NavController, using a
 * NavigationBuilder whose int argument depends on the dataSource value given at construction: 27
 * for 0, 29 for anything else. Before navigating, both branches walk the ProductDetails down to
 * the first pricing phase of its first subscription offer, stopping quietly at any null along the
 * way.
 */
package app.actions;

import app.navigation.NavigationBuilder;
import com.android.billingclient.api.ProductDetails;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToSecondNumberAction implements Function0 {
    public final ProductDetails screenState;
    public final androidx.navigation.NavController navigator;
    public final int dataSource;

    public NavigateToSecondNumberAction(ProductDetails screenState, androidx.navigation.NavController navHostController, int dataSource) {
        this.dataSource = dataSource;
        this.screenState = screenState;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke() {
        // dataSource changes only the int given to NavigationBuilder; the route string and the
        // walk over the offers are the same in both branches.
        switch (this.dataSource) {
            case 0: {
                // The first nested entry is looked up but not used.
                List entries = this.screenState.getSubscriptionOfferDetails();
                if (entries != null) {
                    // get(0) needs a non-empty list: an empty offer list, or an empty pricing
                    // phase list at the inner call, throws IndexOutOfBoundsException, and the
                    // navigate call after it never runs.
                    ProductDetails.SubscriptionOfferDetails firstEntry = (ProductDetails.SubscriptionOfferDetails) entries.get(0);
                    if (firstEntry != null) {
                        ProductDetails.PricingPhases inner = firstEntry.getPricingPhases();
                        if (inner != null) {
                            List innerItems = inner.getPricingPhaseList();
                            if (innerItems != null) {
                                ProductDetails.PricingPhase firstItem = (ProductDetails.PricingPhase) innerItems.get(0);
                            }
                        }
                    }
                }
                NavigationBuilder navigationBuilder = new NavigationBuilder(27);
                // The builder is passed as the options lambda of navigate, and a fresh one is
                // created on each click.
                this.navigator.navigate("SecondNumberScreen", (kotlin.jvm.functions.Function1) navigationBuilder);
                return Unit.INSTANCE;
            }
            default: {
                List entries = this.screenState.getSubscriptionOfferDetails();
                if (entries != null) {
                    ProductDetails.SubscriptionOfferDetails firstEntry = (ProductDetails.SubscriptionOfferDetails) entries.get(0);
                    if (firstEntry != null) {
                        ProductDetails.PricingPhases inner = firstEntry.getPricingPhases();
                        if (inner != null) {
                            List innerItems = inner.getPricingPhaseList();
                            if (innerItems != null) {
                                ProductDetails.PricingPhase firstItem = (ProductDetails.PricingPhase) innerItems.get(0);
                            }
                        }
                    }
                }
                NavigationBuilder navigationBuilder = new NavigationBuilder(29);
                this.navigator.navigate("SecondNumberScreen", (kotlin.jvm.functions.Function1) navigationBuilder);
                return Unit.INSTANCE;
            }
        }
    }
}
