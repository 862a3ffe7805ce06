/*
 * Coroutine body that reads the current user's credentials from a Compose state holder and asks
 * the SecondNumberViewModel to fetch pricing. invoke builds a new instance, runs invokeSuspend
 * once without suspending, and returns Unit. Each field is read from the state separately, with
 * fallbacks of 0, the empty string, and "en" for a null language.
 */
package app.actions;

import app.secondnumber.SecondNumberViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.UserResponse;

public final class RegistrationSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SecondNumberViewModel repository;
   public final String language;
   public final androidx.compose.runtime.MutableState userState$delegate;

   public RegistrationSubmitter(SecondNumberViewModel repository, String language, androidx.compose.runtime.MutableState userState, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.language = language;
      this.userState$delegate = userState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is dropped; only the captured repository, language and state are
      // copied.
      return new RegistrationSubmitter(this.repository, this.language, this.userState$delegate, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RegistrationSubmitter submitter = (RegistrationSubmitter) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      submitter.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // Each field reads the state afresh; a null user or a null id gives user id 0.
      UserResponse userForId = (UserResponse) this.userState$delegate.getValue();
      Integer userIdValue;
      int userId;
      if (userForId != null && (userIdValue = userForId.getUser_id()) != null) {
         userId = userIdValue;
      } else {
         userId = 0;
      }

      UserResponse userForKey = (UserResponse) this.userState$delegate.getValue();
      String apiKey;
      // A null user and a null key both produce the empty string.
      if (userForKey == null || (apiKey = userForKey.getApi_key()) == null) {
         apiKey = "";
      }

      UserResponse userForDevice = (UserResponse) this.userState$delegate.getValue();
      String deviceId;
      if (userForDevice == null || (deviceId = userForDevice.getDevice_id()) == null) {
         deviceId = "";
      }

      String language = this.language;
      // Only a null language is replaced by "en"; an empty string is passed through unchanged.
      String languageCode = language == null ? "en" : language;
      UserResponse userForSecondDevice = (UserResponse) this.userState$delegate.getValue();
      String secondDeviceId;
      // The device id also fills the fifth argument, so fetchPricing receives it twice.
      if (userForSecondDevice == null || (secondDeviceId = userForSecondDevice.getDevice_id()) == null) {
         secondDeviceId = "";
      }

      // fetchPricing is called without awaiting any result, and the body returns Unit right after.
      this.repository.fetchPricing(userId, apiKey, deviceId, languageCode, secondDeviceId);
      return Unit.INSTANCE;
   }
}
