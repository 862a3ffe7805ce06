/*
 * Hands a new coroutine task for the SearchViewModel's viewModelScope to E_2.x, picking the task
 * by action. Action 1 builds a RefreshDataJob, while 0 and every other value build a
 * LoadInitialDataTask. Each invoke creates a fresh task object and returns Unit.
 */
package app.callerid.contact;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.search.SearchViewModel;
import app.search.LoadInitialDataTask;
import app.search.RefreshDataJob;
import app.coroutines.E_2;

public final class ViewModelActions implements Function0 {
    public final int action;
    public final SearchViewModel viewModel;

    public ViewModelActions(SearchViewModel searchViewModel, int i) {
        this.action = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                SearchViewModel searchViewModel = this.viewModel;
                E_2.x(ViewModelKt.getViewModelScope(searchViewModel), null, null, new LoadInitialDataTask(searchViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                SearchViewModel searchViewModel2 = this.viewModel;
                E_2.x(ViewModelKt.getViewModelScope(searchViewModel2), null, null, new RefreshDataJob(searchViewModel2, null), 3);
                return Unit.INSTANCE;
            default:
                // Same as case 0, so only action 1 behaves differently.
                SearchViewModel searchViewModel3 = this.viewModel;
                E_2.x(ViewModelKt.getViewModelScope(searchViewModel3), null, null, new LoadInitialDataTask(searchViewModel3, null), 3);
                return Unit.INSTANCE;
        }
    }
}
