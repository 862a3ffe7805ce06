/*
 * Shows a date picker dialog from inside a coroutine body that has no suspension point. invoke
 * asks create for a fresh instance that holds the same dialog and the given continuation, runs
 * that instance's invokeSuspend directly with Unit, and returns Unit. invokeSuspend rethrows a
 * failed resume value through throwOnFailure and otherwise calls show on the dialog.
 */
package app.actions;

import android.app.DatePickerDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DatePickerShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DatePickerDialog dialog;

    public DatePickerShower(DatePickerDialog datePickerDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = datePickerDialog;
    }

    @NotNull
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return new DatePickerShower(this.dialog, continuation);
    }

    @Nullable
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException; the new instance gets the same dialog reference.
        DatePickerShower datePickerShower = (DatePickerShower) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        datePickerShower.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is thrown here, so show is reached only after a
        // successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
