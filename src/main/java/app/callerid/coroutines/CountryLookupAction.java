/*
 * Runs one of three user-view-model actions, picked by the id given at construction: id 2 closes
 * the prompt, id 1 returns a value built from the stored user country, and ids 0, 3 and any other
 * id dismiss the prompt.
 */
package app.callerid.coroutines;

import a0.Q_2;
import a0.d_2;

import app.ui.numbers.UserViewModel;

import com.gartenia.callerid.model.login.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryLookupAction implements Function0 {
    public final int id;
    public final UserViewModel viewModel;

    public CountryLookupAction(UserViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.dismissPrompt();
                return Unit.INSTANCE;
            case 1:
                {
                    Country storedCountry = this.viewModel.getUserRepository().getUserCountry();
                    // With no stored country, a Country of four empty strings is used, so d_2.O is
                    // never handed null.
                    if (storedCountry == null) {
                        storedCountry = new Country("", "", "", "");
                    }
                    // This is the only branch whose result is not Unit.
                    return d_2.O(storedCountry, Q_2.A);
                }
            case 2:
                this.viewModel.closePrompt();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.dismissPrompt();
                return Unit.INSTANCE;
            default:
                this.viewModel.dismissPrompt();
                return Unit.INSTANCE;
        }
    }
}
