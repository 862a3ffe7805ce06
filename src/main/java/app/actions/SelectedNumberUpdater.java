/*
 * Coroutine body that, once the user's numbers are present, sets the selected number to the user's
 * default second number. It reads the default id from UserViewModel's user repository, resolves it
 * through SecondNumberViewModel.getNumberById and writes the result into the selectedNumber state.
 * It never suspends and returns Unit.
 */
package app.actions;

import androidx.compose.runtime.MutableState;
import app.secondnumber.SecondNumberViewModel;
import app.ui.numbers.UserViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectedNumberUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecondNumberViewModel api;
    public final androidx.compose.runtime.MutableState selectedNumber;
    public final androidx.compose.runtime.MutableState myNumbersState;
    public final UserViewModel numbersApi;

    public SelectedNumberUpdater(UserViewModel numbersApi, androidx.compose.runtime.MutableState selectedNumber, SecondNumberViewModel api, androidx.compose.runtime.MutableState myNumbersState, Continuation completion) {
        super(2, completion);
        this.numbersApi = numbersApi;
        this.selectedNumber = selectedNumber;
        this.api = api;
        this.myNumbersState = myNumbersState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a fresh instance sharing the same view models and state holders, bound to
        // the new continuation.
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
        kotlin.ResultKt.throwOnFailure(obj);
        // A null myNumbersState means nothing is written, so selectedNumber keeps its previous
        // value; only a non-null value triggers the lookup.
        if (this.myNumbersState.getValue() != null) {
            int numberId = this.numbersApi.getUserRepository().getDefaultSecondNumberId();
            this.selectedNumber.setValue(this.api.getNumberById(numberId));
        }
        return Unit.INSTANCE;
    }
}
