/*
 * A coroutine body that updates the user's country only while the loaded country list is still
 * empty. It holds two Compose state holders: countriesState is read for the check, and
 * countryState is passed with the view models and locale to updateUserCountry. A copy built by
 * create is run by invokeSuspend, which completes in one pass without suspending.
 */
package app.callerid.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.lorvitec.data.LorviTecViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.ui.numbers.UserViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.Locale;

public final class EmptyListCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel userViewModel;
    /**
     * Handed to updateUserCountry as is; this class never reads or writes it itself.
     */
    public final MutableState countryState;
    public final LorviTecViewModel businessViewModel;
    public final Locale locale;
    /**
     * Must hold a List; a null value makes the isEmpty check throw NullPointerException, and a
     * non-List value throws ClassCastException.
     */
    public final MutableState countriesState;

    public EmptyListCheck(UserViewModel userViewModel, MutableState mutableState, LorviTecViewModel lorviTecViewModel, Locale locale, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.userViewModel = userViewModel;
        this.countryState = mutableState;
        this.businessViewModel = lorviTecViewModel;
        this.locale = locale;
        this.countriesState = mutableState2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The state holders are passed by reference, so the new instance reads and writes the same
        // state as this one.
        return new EmptyListCheck(userViewModel, countryState, businessViewModel, locale, countriesState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EmptyListCheck) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
         CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
         // A failed result passed in is rethrown here, before the country list is checked.
         ResultKt.throwOnFailure(obj);
        // Only refresh the user's country while no countries have been loaded yet.
        if (((List) this.countriesState.getValue()).isEmpty()) {
            CallerIdComposablesKt.INSTANCE.updateUserCountry(userViewModel, countryState, businessViewModel, this.locale);
        }
        return Unit.INSTANCE;
    }
}
