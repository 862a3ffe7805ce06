/*
 * A click handler that sets the captured loading state to false and then calls hideLoading on the
 * view model.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

import app.search.SearchViewModel;

public final class DismissAction implements cc.a_2 {
    public final int kind;
    public final MutableState $loadingState;
    public final SearchViewModel $viewModel;

    public DismissAction(MutableState loadingState, SearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.$loadingState = loadingState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the same two steps in the same order, so the value of kind does not
        // change the result; the state is written before hideLoading is called.
        switch (this.kind) {
            case 0:
                this.$loadingState.setValue(Boolean.FALSE);
                this.$viewModel.hideLoading();
                break;
            default:
                this.$loadingState.setValue(Boolean.FALSE);
                this.$viewModel.hideLoading();
                break;
        }
        return Ob.B_2.a;
    }
}
