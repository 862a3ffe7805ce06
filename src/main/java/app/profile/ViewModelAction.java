package app.profile;

import kotlin.Unit;


import app.billing.SubscriptionViewModel;


import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action whose behaviour depends on caseIndex. Index 1 (the billing message's dismiss)
 * clears the message and reloads subscriptions in a coroutine; every other value, including
 * unknown ones, restores purchases.
 */
public final class ViewModelAction implements Function0 {
    public final int caseIndex;
    public final SubscriptionViewModel viewModel;

    public ViewModelAction(SubscriptionViewModel subscriptionViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.restorePurchases();
                return Unit.INSTANCE;
            case 1:
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                // getClass() throws NullPointerException here if viewModel is null, before the
                // coroutine is built.
                subscriptionViewModel.getClass();
                subscriptionViewModel.getSubscriptionMessage().setValue(null);
                // Mask 3 leaves the first two optional arguments at their defaults, which is why
                // both are passed as null.
                subscriptionViewModel.loadSubscriptions();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.restorePurchases();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.restorePurchases();
                return Unit.INSTANCE;
            default:
                this.viewModel.restorePurchases();
                return Unit.INSTANCE;
        }
    }
}
