package app.actions;

import app.billing.ListLoadCoroutine;
import app.billing.SubscriptionViewModel;
import app.coroutines.Scopes;
import app.coroutines.TaskScope;
import app.functions.BinaryFunction;
import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;
import collections.EmptyCollections;
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse;
import continuations.ContinuationHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import lambdas.SuspendBlock;
import lang.UnitValue;
import runtime.MutableCell;
import runtime.ReadableCell;
import support.CoroutineUtils;
import suspension.SuspendState;

/**
 * Coroutine block that refreshes subscriptions and purchases. Once the numbers response is loaded,
 * it also starts loading listings for those product ids and selects the session user's number. It
 * never suspends.
 */
public final class NumbersLoadJob extends SuspendBlock implements BinaryFunction {
    public final SubscriptionViewModel numbersRepo;
    public final UserViewModel accountStore;
    public final MutableCell selectedNumber;
    public final SecondNumberViewModel remote;
    public final MutableCell numbersState;

    public NumbersLoadJob(SubscriptionViewModel viewModel, UserViewModel userViewModel, MutableCell selectedCell, SecondNumberViewModel secondNumberViewModel, MutableCell numbersCell, ContinuationHandle continuation) {
        super(2, continuation);
        this.numbersRepo = viewModel;
        this.accountStore = userViewModel;
        this.selectedNumber = selectedCell;
        this.remote = secondNumberViewModel;
        this.numbersState = numbersCell;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new NumbersLoadJob(this.numbersRepo, this.accountStore, this.selectedNumber, this.remote, this.numbersState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NumbersLoadJob job = (NumbersLoadJob) create((TaskScope) obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        SubscriptionViewModel viewModel = this.numbersRepo;
        // These two calls run on every invocation, even before any numbers are loaded.
        viewModel.loadSubscriptions();
        viewModel.restorePurchases();
        ReadableCell readableState = this.numbersState;
        // Nothing below runs until the numbers response is present.
        if (readableState.getValue() != null) {
            List ids;
            MyNumbersResponse payload = (MyNumbersResponse) readableState.getValue();
            if (payload != null) {
                List<com.gartenia.callerid.model.secondnumber.Number> numbers = payload.getNumbers();
                if (numbers != null) {
                    ArrayList collected = new ArrayList();
                    // Null entries and entries without a product id are skipped. Duplicates are
                    // kept, so ids "a", null, "a" give ["a", "a"].
                    for (com.gartenia.callerid.model.secondnumber.Number num : numbers) {
                        String id = num != null ? num.getProduct_id() : null;
                        if (id != null) {
                            collected.add(id);
                        }
                    }
                    ids = collected;
                } else {
                    // A null list, like a null payload, yields the shared empty collection.
                    ids = EmptyCollections.INSTANCE;
                }
            } else {
                ids = EmptyCollections.INSTANCE;
            }
            // The listing load starts only when there is at least one id. It runs on a scope taken
            // from the subscription view model.
            if (!((Collection) ids).isEmpty()) {
                Scopes.launch(androidx.lifecycle.P_2.i(viewModel), null, null, new ListLoadCoroutine(viewModel, ids, null), 3);
            }
            // The selected number is replaced on every run that gets this far, even when no ids
            // were found.
            int userId = this.accountStore.session.getUserId();
            com.gartenia.callerid.model.secondnumber.Number number = this.remote.getNumberById(userId);
            this.selectedNumber.setValue(number);
        }
        return UnitValue.INSTANCE;
    }
}
