/*
 * No-argument action that asks the CheckUserViewModel to start polling with the two stored
 * strings. Both variants run the same check, so the variant value does not change behaviour.
 */
package app.signup;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import callerid.verification.CheckUserViewModel;

/**
 * Starts polling only when both values are present.
 */
public final class NonNullPairAction implements Function0 {
    public final int variant;
    public final String first;
    public final String second;
    public final CheckUserViewModel viewModel;

    public NonNullPairAction(String str, String str2, CheckUserViewModel checkUserViewModel, int i) {
        this.variant = i;
        this.first = str;
        this.second = str2;
        this.viewModel = checkUserViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // If either string is null nothing happens and Unit is still returned; for
                // example, first "a" with second null skips startPolling.
                if (this.first != null && this.second != null) {
                    this.viewModel.startPolling(this.first, this.second);
                }
                return Unit.INSTANCE;
            default:
                if (this.first != null && this.second != null) {
                    this.viewModel.startPolling(this.first, this.second);
                }
                return Unit.INSTANCE;
        }
    }
}
