/*
 * Pulls the product ids out of a list of services and passes them to connectBilling. Along with
 * them goes a follow-up callback carrying the same navigator, view models, user and locale. The
 * callback keeps no state beyond what its constructor captured.
 */
package app.profile;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import app.billing.SubscriptionViewModel;

import app.functions.UnaryFunction;

import app.ui.numbers.UserViewModel;

import com.gartenia.callerid.model.subscriptionService.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.UserResponse;

/**
 * Receives the service list passed back by loadServices and turns it into a product query.
 * caseIndex only chooses which ServiceCallLambda variant (0 or 3) handles the result.
 */
public final class ServiceListCallback implements UnaryFunction {
    /**
     * 0 selects the first branch; every other value takes the default branch.
     */
    public final int caseIndex;
    public final NavHostController navigator;
    public final Locale locale;
    public final UserViewModel repository;
    public final SubscriptionViewModel viewModel;
    public final UserResponse response;

    /**
     * Parameter order differs from field order: the index comes first and the locale last.
     */
    public ServiceListCallback(int i, NavHostController navController, UserViewModel userViewModel, SubscriptionViewModel subscriptionViewModel, UserResponse userResponse, Locale locale) {
        this.caseIndex = i;
        this.viewModel = subscriptionViewModel;
        this.response = userResponse;
        this.locale = locale;
        this.repository = userViewModel;
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        String product_id;

        switch (this.caseIndex) {
            case 0:
                // Unchecked cast: the argument must be a List of Service, and a null list throws
                // when iterated.
                List<Service> list = (List<Service>) obj;
                ArrayList arrayList = new ArrayList();
                for (Service service : list) {
                    // Null entries and services without a product id are both dropped, while order
                    // and duplicates are kept. For example, [A with id p1, null, B with no id]
                    // yields [p1], and the list may end up empty.
                    if (service != null) {
                        product_id = service.getProduct_id();
                    } else {
                        product_id = null;
                    }
                    if (product_id != null) {
                        arrayList.add(product_id);
                    }
                }
                UserResponse userResponse = this.response;
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                UserViewModel userViewModel = this.repository;
                NavHostController navHostController = this.navigator;
                Locale locale = this.locale;
                // The id list and a false flag go to connectBilling. The new ServiceCallLambda
                // receives the same captured objects and takes connectBilling's two-argument
                // result.
                subscriptionViewModel.connectBilling(arrayList, false, (kotlin.jvm.functions.Function2) new ServiceCallLambda(0, navHostController, userViewModel, subscriptionViewModel, userResponse, locale));
                return Unit.INSTANCE;
            default:
                // Same filtering as case 0; only the follow-up variant differs.
                List<Service> list2 = (List<Service>) obj;
                ArrayList arrayList2 = new ArrayList();
                for (Service service2 : list2) {
                    if (service2 != null) {
                        product_id = service2.getProduct_id();
                    } else {
                        product_id = null;
                    }
                    if (product_id != null) {
                        arrayList2.add(product_id);
                    }
                }
                UserResponse userResponse2 = this.response;
                SubscriptionViewModel subscriptionViewModel2 = this.viewModel;
                UserViewModel userViewModel2 = this.repository;
                NavHostController navController2 = this.navigator;
                Locale locale2 = this.locale;
                // Here variant 3 of ServiceCallLambda receives the result.
                subscriptionViewModel2.connectBilling(arrayList2, false, (kotlin.jvm.functions.Function2) new ServiceCallLambda(3, navController2, userViewModel2, subscriptionViewModel2, userResponse2, locale2));
                return Unit.INSTANCE;
        }
    }
}
