/*
 * Coroutine body that refreshes subscription data and, once the user's numbers are loaded, acts on
 * them. It always calls loadSubscriptions and restorePurchases. Only when the numbers cell is
 * non-null does it collect each number's product id and hand them to a ListLoadCoroutine. Then it
 * stores the number matching the default id into the selection cell. create and invoke copy the
 * captured values into a new instance and run its body once.
 */
package app.actions;

import app.billing.ListLoadCoroutine;
import app.billing.SubscriptionViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.functions.BinaryFunction;
import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;
import kotlin.collections.CollectionsKt;
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NumbersLoadJob extends SuspendLambda implements BinaryFunction {
    public final SubscriptionViewModel numbersRepo;
    public final UserViewModel accountStore;
    public final MutableState selectedNumber;
    public final SecondNumberViewModel remote;
    public final MutableState numbersState;

    public NumbersLoadJob(SubscriptionViewModel viewModel, UserViewModel userViewModel, MutableState selectedCell, SecondNumberViewModel secondNumberViewModel, MutableState numbersCell, Continuation continuation) {
        super(2, continuation);
        this.numbersRepo = viewModel;
        this.accountStore = userViewModel;
        this.selectedNumber = selectedCell;
        this.remote = secondNumberViewModel;
        this.numbersState = numbersCell;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NumbersLoadJob(this.numbersRepo, this.accountStore, this.selectedNumber, this.remote, this.numbersState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NumbersLoadJob job = (NumbersLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SubscriptionViewModel viewModel = this.numbersRepo;
        // These two refresh calls run on every invocation, even when no numbers are loaded yet.
        viewModel.loadSubscriptions();
        viewModel.restorePurchases();
        State readableState = this.numbersState;
        if (readableState.getValue() != null) {
            List ids;
            MyNumbersResponse payload = (MyNumbersResponse) readableState.getValue();
            if (payload != null) {
                List<com.gartenia.callerid.model.secondnumber.Number> numbers = payload.getNumbers();
                if (numbers != null) {
                    ArrayList collected = new ArrayList();
                    // Null entries and entries without a product id are skipped. For numbers [A
                    // with id "p1", null, B with a null id], ids becomes ["p1"].
                    for (com.gartenia.callerid.model.secondnumber.Number num : numbers) {
                        String id = num != null ? num.getProduct_id() : null;
                        if (id != null) {
                            collected.add(id);
                        }
                    }
                    ids = collected;
                } else {
                    ids = CollectionsKt.emptyList();
                }
            } else {
                ids = CollectionsKt.emptyList();
            }
            // An empty id list launches nothing, whether it comes from a null payload, a null
            // numbers list or all ids missing.
            if (!((Collection) ids).isEmpty()) {
                // launch returns at once, so the selection below is set without waiting for the
                // list load. The job runs in the view model's own scope.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ListLoadCoroutine(viewModel, ids).invoke(scope, continuation));
            }
            // The default id comes from the user repository and is looked up through the
            // second-number view model. The result goes straight into the selection cell.
            int userId = this.accountStore.getUserRepository().getDefaultSecondNumberId();
            com.gartenia.callerid.model.secondnumber.Number number = this.remote.getNumberById(userId);
            this.selectedNumber.setValue(number);
        }
        return Unit.INSTANCE;
    }
}
