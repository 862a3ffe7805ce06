package app.callerid.coroutines;

import H3.u_2;

import app.ui.numbers.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The constructor's argument order picks the id: (navigator, viewModel) gives 0, and (viewModel,
 * navigator) gives 1.
 */
public final class SupportCenterAction implements Function0 {
    public final int id;
    public final u_2 navigator;
    public final UserViewModel viewModel;

    public SupportCenterAction(u_2 navigator, UserViewModel viewModel) {
        this.id = 0;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    public SupportCenterAction(UserViewModel viewModel, u_2 navigator) {
        this.id = 1;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                u_2.k(this.navigator, "SupportCenterScreen", null, 6);
                // After opening the support route, the first-open day count is set to 7.
                this.viewModel.setFirstOpenDaysAgo(7);
                return Unit.INSTANCE;
            default:
                // The prompt is closed before navigator.l() is called.
                this.viewModel.closePrompt();
                this.navigator.l();
                return Unit.INSTANCE;
        }
    }
}
