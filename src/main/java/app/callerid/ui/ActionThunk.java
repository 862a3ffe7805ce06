/*
 * Wraps a view model as a no-argument Kotlin function so it can be passed around as a callback;
 * calling it reloads that view model and returns Unit.
 */
package app.callerid.ui;

import kotlin.Unit;
import app.lorvitec.data.LorviTecViewModel;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {

    public final LorviTecViewModel viewModel;
    public final int kind;

    public ActionThunk(LorviTecViewModel lorviTecViewModel, int i) {
        this.kind = i;
        this.viewModel = lorviTecViewModel;
    }

    @Override
    public final Object invoke() {
        // The kind code picks a branch, but every branch, default included, makes the same load()
        // call, so any kind value gives the same effect.
        switch (kind) {
            case 0: {
                viewModel.load();
                return Unit.INSTANCE;
            }
            case 1: {
                viewModel.load();
                return Unit.INSTANCE;
            }
            case 2: {
                viewModel.load();
                return Unit.INSTANCE;
            }
            default: {
                viewModel.load();
                return Unit.INSTANCE;
            }
        }
    }
}
