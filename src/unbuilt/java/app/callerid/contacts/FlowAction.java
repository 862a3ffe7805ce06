/*
 * Zero-argument callback bound to a SecondNumberViewModel. Action code 0 passes null and false to
 * the view model's flagState through its l method, and every other code calls onAction; both
 * return Unit.
 */
package app.callerid.contacts;

import app.secondnumber.SecondNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlowAction implements Function0 {

    public final int action;

    public final SecondNumberViewModel viewModel;

    public FlowAction(SecondNumberViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.viewModel.flagState.l(null, bool);
                break;
            default:
                this.viewModel.onAction();
                break;
        }
        return Unit.INSTANCE;
    }
}
