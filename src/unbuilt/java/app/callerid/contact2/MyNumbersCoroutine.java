package app.callerid.contact2;

import Ob.B_2;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import a0.X_2;

import app.functions.n_2;

import app.coroutines.C_2;

import Tb.d_2;

import com.gartenia.callerid.model.secondnumber.MyNumbersResponse;

/**
 * Refreshes numberState from the id held by userRepository, but only once myNumbersState has a
 * value.
 */
public final class MyNumbersCoroutine extends Vb.j implements n_2 {
    public final UserViewModel repository;
    public final X_2 numberState;
    public final SecondNumberViewModel scope;
    public final X_2 myNumbersState;

    public MyNumbersCoroutine(UserViewModel repository, X_2 numberState, SecondNumberViewModel viewModel, X_2 myNumbersState, d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.numberState = numberState;
        this.scope = viewModel;
        this.myNumbersState = myNumbersState;
    }

    @Override
    public final d_2 create(Object o, d_2 completion) {
        MyNumbersCoroutine coroutine = new MyNumbersCoroutine(repository, numberState, scope, myNumbersState, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Creates a fresh instance and runs it to completion. The return is always unit.
        MyNumbersCoroutine coroutine = (MyNumbersCoroutine) create((C_2) o, (d_2) o1);
        B_2 unit = B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        a6.b_2.P(result);

        MyNumbersResponse value = (MyNumbersResponse) this.myNumbersState.getValue();
        // While myNumbersState is null, numberState keeps whatever value it had.
        if (value != null) {
            int id = this.repository.userRepository.a();
            // Whatever getNumberById returns is stored as is.
            com.gartenia.callerid.model.secondnumber.Number number = this.scope.getNumberById(id);
            this.numberState.setValue(number);
        }

        return B_2.a;
    }
}
