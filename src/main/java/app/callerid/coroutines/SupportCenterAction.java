/*
 * Performs one of two support actions, chosen by which constructor built it: the navigator-first
 * constructor sets id 0 and the view-model-first constructor sets id 1.
 */
package app.callerid.coroutines;

import androidx.navigation.NavController;

import app.ui.numbers.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportCenterAction implements Function0 {
    public final int id;
    public final NavController navigator;
    public final UserViewModel viewModel;

    public SupportCenterAction(NavController navigator, UserViewModel viewModel) {
        this.id = 0;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    public SupportCenterAction(UserViewModel viewModel, NavController navigator) {
        this.id = 1;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.navigator.navigate("SupportCenterScreen");
                this.viewModel.setFirstOpenDaysAgo(7);
                return Unit.INSTANCE;
            default:
                // The prompt is closed before popping back, so its state is settled before the
                // back stack changes.
                this.viewModel.closePrompt();
                // The Boolean returned by popBackStack is ignored.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
