/*
 * Coroutine body that loads all screen data once for a user view model, index, business view model
 * and locale. Kotlin's coroutine runtime gets a bound copy through create and then runs
 * invokeSuspend, which calls ScreenUtils.loadAllData and returns Unit without suspending.
 */
package app.callerid.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lorvitec.data.LorviTecViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.ui.numbers.UserViewModel;

import java.util.Locale;

public final class RenderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel userViewModel;
    public final int index;
    public final LorviTecViewModel businessViewModel;
    public final Locale locale;

    public RenderCoroutine(UserViewModel userViewModel, int i, LorviTecViewModel lorviTecViewModel, Locale locale, Continuation continuation) {
        // Arity 2 corresponds to the scope and continuation that invoke receives.
        super(2, continuation);
        this.userViewModel = userViewModel;
        this.index = i;
        this.businessViewModel = lorviTecViewModel;
        this.locale = locale;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // A new instance per continuation keeps each run's continuation separate while sharing the
        // same captured view models.
        return new RenderCoroutine(userViewModel, index, businessViewModel, locale, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RenderCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
         CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Throws the failure's exception if a failed Result is resumed into this body, so
         // loadAllData runs only on success.
         kotlin.ResultKt.throwOnFailure(obj);
        ScreenUtils.loadAllData(userViewModel, index, businessViewModel, locale);
        return Unit.INSTANCE;
    }
}
