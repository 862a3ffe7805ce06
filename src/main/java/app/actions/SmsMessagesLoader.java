/*
 * Coroutine body that copies the messages from the response held in userState into messageStore,
 * replacing what was there. It acts only when phone is non-null and the held response has a
 * non-empty message list; otherwise messageStore is left as it was. invoke creates a fresh
 * instance through create and runs it immediately, returning Unit.
 */
package app.actions;

import com.gartenia.callerid.model.secondnumber.SmsMessage;
import com.gartenia.callerid.model.secondnumber.SmsMessagesResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.List;

public final class SmsMessagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String phone;
    public final androidx.compose.runtime.snapshots.SnapshotStateList messageStore;
    public final androidx.compose.runtime.MutableState userState;

    public SmsMessagesLoader(String str, androidx.compose.runtime.snapshots.SnapshotStateList messageStore, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.phone = str;
        this.messageStore = messageStore;
        this.userState = mutableState;
    }

    @NotNull
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        androidx.compose.runtime.MutableState state = this.userState;
        return new SmsMessagesLoader(this.phone, this.messageStore, state, continuation);
    }

    @Nullable
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SmsMessagesLoader smsMessagesLoader = (SmsMessagesLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        smsMessagesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        List<SmsMessage> list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // phone is only tested for null; its value plays no other part.
        if (this.phone != null) {
            androidx.compose.runtime.MutableState state = this.userState;
            // userState must hold an SmsMessagesResponse or null here, or the cast throws
            // ClassCastException.
            if (((SmsMessagesResponse) state.getValue()) != null) {
                SmsMessagesResponse smsMessagesResponse = (SmsMessagesResponse) state.getValue();
                // A null or empty message list stops here, so an empty response never wipes stored
                // messages. Example: with three stored messages, a response of five leaves those
                // five, and a response of none leaves the three.
                if (smsMessagesResponse != null && (list = smsMessagesResponse.getMessages()) != null && !((Collection) list).isEmpty()) {
                    androidx.compose.runtime.snapshots.SnapshotStateList messageStore = this.messageStore;
                    // Clearing before addAll makes this a replacement rather than an append, so
                    // repeated runs with the same response do not duplicate entries.
                    messageStore.clear();
                    SmsMessagesResponse smsMessagesResponse2 = (SmsMessagesResponse) state.getValue();
                    // The response is read again after the clear; if it became null between the
                    // reads, the emptyList fallback leaves the store empty.
                    Collection messages = smsMessagesResponse2 != null ? smsMessagesResponse2.getMessages() : null;
                    if (messages == null) {
                        messages = kotlin.collections.CollectionsKt.emptyList();
                    }
                    messageStore.addAll(messages);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
