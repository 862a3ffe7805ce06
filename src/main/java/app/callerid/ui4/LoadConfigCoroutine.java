/*
 * A coroutine body that reads text through ScreenContents.readRawText, parses it with Gson into a
 * CategoriesResponse, and stores the result in a shared state.
 */
package app.callerid.ui4;

import android.content.Context;

import category.CategoriesResponse;
import com.google.gson.Gson;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final androidx.compose.runtime.MutableState $state;

    /**
     * This constructor takes the continuation first and the context last, unlike the field order;
     * create keeps that order when it copies the instance.
     */
    public LoadConfigCoroutine(Continuation continuation, androidx.compose.runtime.MutableState mutableState, Context context) {
        super(2, continuation);
        this.$context = context;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.$context;
        return new LoadConfigCoroutine(continuation, this.$state, context);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadConfigCoroutine coroutine = (LoadConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Ob.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // This read sits outside the try block, so a failure in readRawText propagates out of the
        // coroutine instead of being swallowed.
        String rawText = app.screens.ScreenContents.readRawText(this.$context);
        try {
            // A new Gson is made on each run. The state is written only after parsing finishes, so
            // a half-parsed value never reaches it.
            CategoriesResponse categoriesResponse2 = new Gson().fromJson(rawText, CategoriesResponse.class);
            this.$state.setValue(categoriesResponse2);
        } catch (Exception unused) {
            // Unreadable content leaves the state as it was.
        } catch (Throwable th) {
            // Throwables that are not Exceptions, such as Errors, are rethrown.
            throw th;
        }
        return Ob.B_2.a;
    }
}
