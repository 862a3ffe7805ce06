/*
 * Runs a user search once as a coroutine body, using a view model, label, index, business view
 * model and locale captured when it is built. create produces a copy tied to the given
 * continuation, and invoke then calls invokeSuspend on that copy, which launches the search and
 * returns Unit in a single step.
 */
package app.callerid.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.lorvitec.data.LorviTecViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.ui.numbers.UserViewModel;
import app.ui.screens.ScreensKt;

import java.util.Locale;

public final class ListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel userViewModel;
    public final String label;
    public final int index;
    public final LorviTecViewModel businessViewModel;
    public final Locale locale;

    public ListCoroutine(UserViewModel userViewModel, String str, int i, LorviTecViewModel lorviTecViewModel, Locale locale, Continuation continuation) {
        // Arity 2 reflects the two arguments of invoke, a CoroutineScope and a Continuation.
        super(2, continuation);
        this.userViewModel = userViewModel;
        this.label = str;
        this.index = i;
        this.businessViewModel = lorviTecViewModel;
        this.locale = locale;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ListCoroutine(userViewModel, label, index, businessViewModel, locale, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts throw ClassCastException if the arguments are not a CoroutineScope and a
        // Continuation; create drops the scope itself.
        return ((ListCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
         CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
         // A failed Result handed in is rethrown here, so launchUserSearch is skipped after an
         // error.
         ResultKt.throwOnFailure(obj);
        ScreensKt.launchUserSearch(userViewModel, label, index, businessViewModel, locale);
        return Unit.INSTANCE;
    }
}
