/*
 * Starts a billing flow for one product when invoked as a no-argument callback. It reads the
 * product list held in numbersFlow and takes the ProductDetails that Pb.p_2.f0 returns for it.
 * Only if that result is non-null, it passes the product id, run through Vd.d_2.y, to
 * SubscriptionViewModel.connectBilling. With it go the flag true and a ProductPurchaseHandler
 * built from the stored user, locale, view model, selection state and nav controller. The $tag
 * only decides whether that handler gets tag 0 or 1; both branches otherwise do the same work.
 */
package app.actions;

import java.util.List;
import java.util.Locale;

import app.billing.SubscriptionViewModel;
import kotlin.jvm.functions.Function0;
import app.secondnumber.SecondNumberViewModel;
import com.android.billingclient.api.ProductDetails;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import unnamed.UserResponse;

public final class ContactListLoadAction implements Function0 {
    public final SubscriptionViewModel contactRepo;
    /**
     * Branch selector fixed at construction: 0 takes the first case and any other value takes the
     * default case.
     */
    public final int $tag;
    public final SecondNumberViewModel apiService;
    public final Locale locale;
    public final MutableState numbersFlow;
    public final androidx.navigation.NavHostController navigator;
    public final MutableState selectedFlow;
    public final UserResponse userResponse;

    public ContactListLoadAction(SubscriptionViewModel subscriptionViewModel, MutableState mutableState, UserResponse userResponse, Locale locale2, SecondNumberViewModel secondNumberViewModel, MutableState mutableState2, androidx.navigation.NavHostController navHostController, int i) {
        this.$tag = i;
        this.contactRepo = subscriptionViewModel;
        this.numbersFlow = mutableState;
        this.userResponse = userResponse;
        this.locale = locale2;
        this.apiService = secondNumberViewModel;
        this.selectedFlow = mutableState2;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // The state is read when the callback fires, so the product used is whatever the
                // list holds at that moment, not at construction.
                ProductDetails purchaseTracker = (ProductDetails) Pb.p_2.f0((List) this.numbersFlow.getValue());
                if (purchaseTracker != null) {
                    this.contactRepo.connectBilling(Vd.d_2.y(purchaseTracker.getProductId()), true, (kotlin.jvm.functions.Function2) new ProductPurchaseHandler(this.userResponse, this.locale, this.apiService, this.selectedFlow, this.navigator, 0));
                }
                return Unit.INSTANCE;
            default:
                ProductDetails purchaseTracker2 = (ProductDetails) Pb.p_2.f0((List) this.numbersFlow.getValue());
                if (purchaseTracker2 == null) {
                    return Unit.INSTANCE;
                }
                this.contactRepo.connectBilling(Vd.d_2.y(purchaseTracker2.getProductId()), true, (kotlin.jvm.functions.Function2) new ProductPurchaseHandler(this.userResponse, this.locale, this.apiService, this.selectedFlow, this.navigator, 1));
                return Unit.INSTANCE;
        }
    }
}
