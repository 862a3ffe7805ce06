/*
 * Calls one category action on the view model, chosen by the id given at construction.
 */
package app.callerid.coroutines;

import app.repository.CategoriesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenNavAction implements Function0 {
    public final int id;
    public final CategoriesViewModel actionHandler;

    public ScreenNavAction(CategoriesViewModel actionHandler, int id) {
        this.id = id;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 2, 4 and 6 load categories. Ids 1, 3 and 5, every id above 6 and every negative
        // id clear them, so id 8, though even, clears.
        switch (this.id) {
            case 0:
                this.actionHandler.loadCategories();
                break;
            case 1:
                this.actionHandler.clearCategories();
                break;
            case 2:
                this.actionHandler.loadCategories();
                break;
            case 3:
                this.actionHandler.clearCategories();
                break;
            case 4:
                this.actionHandler.loadCategories();
                break;
            case 5:
                this.actionHandler.clearCategories();
                break;
            case 6:
                this.actionHandler.loadCategories();
                break;
            default:
                this.actionHandler.clearCategories();
        }
        // Unit is returned whichever of the two actions ran.
        return Unit.INSTANCE;
    }
}
