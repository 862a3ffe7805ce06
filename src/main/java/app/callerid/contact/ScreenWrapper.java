/*
 * Composes the contact actions sheet for the captured contact state and view models. Both values
 * of kind behave the same. Each casts obj to a Composer and obj2 to a Number mask, then either
 * calls P() on a new q_2 built around the composer or composes the sheet.
 */
package app.callerid.contact;

import androidx.compose.runtime.MutableState;

import app.search.SearchViewModel;

import app.ui.numbers.UserViewModel;

import app.ui.screens.AppUtils;

public final class ScreenWrapper implements cc.n_2 {
    public final int kind;
    public final MutableState $contactState;
    public final UserViewModel $repository;
    public final SearchViewModel $viewModel;

    public ScreenWrapper(MutableState contactState, UserViewModel repository, SearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.$contactState = contactState;
        this.$repository = repository;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // obj must be a Composer and obj2 a Number; any other types fail these casts with
                // ClassCastException.
                androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
                a0.q_2 composerImpl;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = new a0.q_2(it)).C()) {
                    composerImpl.P();
                } else {
                    // The repository and view model are passed on as captured, along with the
                    // composer and a fixed 6.
                    AppUtils.ContactActionsSheet(this.$contactState, this.$repository, this.$viewModel, it, 6);
                }
                return Ob.B_2.a;
            }
            default: {
                androidx.compose.runtime.Composer it2 = (androidx.compose.runtime.Composer) obj;
                a0.q_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = new a0.q_2(it2)).C()) {
                    composerImpl2.P();
                } else {
                    AppUtils.ContactActionsSheet(this.$contactState, this.$repository, this.$viewModel, it2, 6);
                }
                return Ob.B_2.a;
            }
        }
    }
}
