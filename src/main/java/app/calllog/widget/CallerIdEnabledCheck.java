/*
 * Suspend block that copies the caller ID switch from the user repository's SharedPreferences into
 * a Compose MutableState. invoke clones the block through create with the new continuation, then
 * runs invokeSuspend once with Unit. The body never suspends: it reads the flag, writes it to the
 * state and returns Unit.
 */
package app.calllog.widget;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import app.ui.numbers.UserRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallerIdEnabledCheck extends SuspendLambda implements Function2<Object, Object, Object> {
  public final UserRepository preferences;
  public final MutableState state;

  public CallerIdEnabledCheck(UserRepository repository, MutableState mutableState, Continuation cancellableContinuationImpl) {
    super(2,cancellableContinuationImpl);
    this.preferences = repository;
    this.state = mutableState;
  }
  @Override
  public final Continuation create(Object obj,Continuation cancellableContinuationImpl) {
    // Each call returns a new instance sharing the same repository and state, so the block can be
    // started more than once without the runs sharing a continuation.
    return new CallerIdEnabledCheck(this.preferences, this.state, cancellableContinuationImpl);
  }
  @Override
  public final Object invoke( Object obj,  Object obj2) {
    return 
        ((CallerIdEnabledCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
  @Override
  public final Object invokeSuspend( Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the block was resumed with a failed Result, the failure is rethrown here, before any
    // preference is read or the state is touched.
    ResultKt.throwOnFailure(obj);
    UserRepository repository = this.preferences;
    MutableState enabledState = this.state;

    SharedPreferences sharedPreferences = repository.getPreferences();
    // When the key has never been written, the state becomes true. Only a stored false turns it
    // off.
    boolean enabled = sharedPreferences.getBoolean("caller_id_enabled", true);
    enabledState.setValue(enabled);

    return Unit.INSTANCE;
  }
}
