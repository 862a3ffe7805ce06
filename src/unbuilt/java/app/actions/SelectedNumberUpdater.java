package app.actions;

import a0.X_2;
import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets selectedNumber from the number id stored in the user repository.
 */
public final class SelectedNumberUpdater extends SuspendLambda implements Function2 {
    public final SecondNumberViewModel api;
    public final X_2 selectedNumber;
    public final X_2 myNumbersState;
    public final UserViewModel numbersApi;

    public SelectedNumberUpdater(UserViewModel numbersApi, X_2 selectedNumber, SecondNumberViewModel api, X_2 myNumbersState, Continuation completion) {
        super(2, completion);
        this.numbersApi = numbersApi;
        this.selectedNumber = selectedNumber;
        this.api = api;
        this.myNumbersState = myNumbersState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SelectedNumberUpdater(this.numbersApi, this.selectedNumber, this.api, this.myNumbersState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectedNumberUpdater updater = (SelectedNumberUpdater) create(obj, (Continuation) obj2);
        updater.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a6.b_2.P(obj);
        // Nothing is written while myNumbersState holds null, so selectedNumber keeps its previous
        // value.
        if (this.myNumbersState.getValue() != null) {
            // The id comes from the user repository, not from the list in myNumbersState. That
            // list is only checked for being non-null.
            int numberId = this.numbersApi.userRepository.getNumberId();
            this.selectedNumber.setValue(this.api.getNumberById(numberId));
        }
        return Unit.INSTANCE;
    }
}
