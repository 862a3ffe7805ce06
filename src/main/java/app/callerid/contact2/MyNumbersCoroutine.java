/*
 * Points numberState at the default second number once the user's numbers list is present.
 * invokeSuspend does nothing while myNumbersState holds null; otherwise it takes the default
 * second number id from the repository, resolves it through the view model and writes the result,
 * which may be null, into numberState. It has no suspension point, so there is no label and the
 * body runs straight through on every call.
 */
package app.callerid.contact2;

import Ob.B_2;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import com.gartenia.callerid.model.secondnumber.MyNumbersResponse;

public final class MyNumbersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel repository;
    public final MutableState numberState;
    public final SecondNumberViewModel scope;
    public final MutableState myNumbersState;

    public MyNumbersCoroutine(UserViewModel repository, MutableState numberState, SecondNumberViewModel viewModel, MutableState myNumbersState, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.numberState = numberState;
        this.scope = viewModel;
        this.myNumbersState = myNumbersState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        MyNumbersCoroutine coroutine = new MyNumbersCoroutine(repository, numberState, scope, myNumbersState, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a fresh copy built by create, ignores what invokeSuspend returns and answers with
        // B_2.a; invokeSuspend has no suspension point, so nothing is lost.
        MyNumbersCoroutine coroutine = (MyNumbersCoroutine) create((kotlinx.coroutines.CoroutineScope) o, (Continuation) o1);
        kotlin.Unit unit = B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        MyNumbersResponse value = (MyNumbersResponse) this.myNumbersState.getValue();
        // The loaded response acts only as a gate: while it is null, numberState is left
        // unchanged.
        if (value != null) {
            int id = this.repository.getUserRepository().getDefaultSecondNumberId();
            com.gartenia.callerid.model.secondnumber.Number number = this.scope.getNumberById(id);
            // A null from getNumberById is stored as is, clearing any earlier selection.
            this.numberState.setValue(number);
        }

        return B_2.a;
    }
}
