/*
 * Coroutine body that navigates the held controller to the "HomeScreen" route, passing a
 * NavigationBuilder(25) as the options function. create copies the controller into a fresh
 * instance for each start, and invoke builds that instance and runs invokeSuspend at once.
 */
package app.signup;

import androidx.navigation.NavController;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.navigation.NavigationBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomeScreenInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController router;

    public HomeScreenInitCoroutine(NavController navController, Continuation continuation) {
        super(2, continuation);
        this.router = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HomeScreenInitCoroutine(this.router, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeScreenInitCoroutine coroutine = (HomeScreenInitCoroutine) create((CoroutineScope) obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before navigation; with no suspension point, the
        // body finishes in this single step.
        kotlin.ResultKt.throwOnFailure(obj);
        
        this.router.navigate(
                "HomeScreen",
                (kotlin.jvm.functions.Function1) new NavigationBuilder(25));
        return Unit.INSTANCE;
    }
}
