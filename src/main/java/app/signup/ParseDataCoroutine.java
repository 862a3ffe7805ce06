/*
 * Coroutine that loads raw text through ScreenContents.readRawText, parses it with Gson into a
 * CategoriesResponse and publishes the outcome through three Compose states. On success dataState
 * gets the parsed object, and on a thrown exception errorState gets a message. Once parsing has
 * been attempted, loadingState is set to false in every case. create copies the context and the
 * three states into a fresh instance, and invoke runs its body at once.
 */
package app.signup;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.screens.ScreenContents;

import category.CategoriesResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ParseDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState dataState;
    public final MutableState errorState;
    public final MutableState loadingState;

    public ParseDataCoroutine(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.dataState = mutableState;
        this.errorState = mutableState2;
        this.loadingState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ParseDataCoroutine(this.context, this.dataState, this.errorState, this.loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParseDataCoroutine coroutine = (ParseDataCoroutine) create((CoroutineScope) obj, (Continuation<?>) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState error = this.errorState;
        MutableState loading = this.loadingState;

        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // readRawText runs outside the try block. If it throws, neither errorState nor loadingState
        // is updated.
        String json = ScreenContents.readRawText(this.context);
        try {
            // Gson returns null for empty text, so an empty resource sets dataState to null
            // without touching errorState.
            this.dataState.setValue(new Gson().fromJson(json, CategoriesResponse.class));
        } catch (JsonSyntaxException unused) {
            error.setValue("Error parsing data");
        } catch (Exception e) {
            // A null message is concatenated as text, giving "Unexpected error occurred: null".
            error.setValue("Unexpected error occurred: " + e.getMessage());
        } finally {
            loading.setValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
