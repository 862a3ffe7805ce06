/*
 * Coroutine body that sends the user's credentials, the locale's language and the current points
 * counter to SecondNumberViewModel.updateCallForwarding, suspending until that call finishes.
 * label tracks progress: it is 0 on the first run and set to 1 just before the suspending call, so
 * a resumption returns Unit without repeating the request. Missing user fields fall back to 0 or
 * the empty string, and a null locale falls back to "ar".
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

import java.util.Locale;

public final class UserDataUploader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final androidx.compose.runtime.MutableState userState$delegate;
   public final SecondNumberViewModel provider;
   public final Locale locale;
   public final androidx.compose.runtime.MutableIntState pointsCounter;
   /**
    * Resume point: 0 before the request, 1 once updateCallForwarding has been started.
    */
   public int label;

   public UserDataUploader(androidx.compose.runtime.MutableState userState, SecondNumberViewModel provider, Locale locale, androidx.compose.runtime.MutableIntState pointsCounter, Continuation continuation) {
      super(2, continuation);
      this.userState$delegate = userState;
      this.provider = provider;
      this.locale = locale;
      this.pointsCounter = pointsCounter;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new UserDataUploader(this.userState$delegate, this.provider, this.locale, this.pointsCounter, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UserDataUploader uploader = (UserDataUploader) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // invoke returns invokeSuspend's result, which may be the COROUTINE_SUSPENDED marker, so the
      // caller can tell the work is still pending.
      return uploader.invokeSuspend(unit);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // On resumption after the request, a failure has already been rethrown above, so the body
      // simply completes.
      if (this.label == 1) {
         return Unit.INSTANCE;
      }
      UserResponse user = (UserResponse) this.userState$delegate.getValue();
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
      if (userForKey == null || (apiKey = userForKey.getApi_key()) == null) {
         apiKey = "";
      }

      UserResponse userForDevice = (UserResponse) this.userState$delegate.getValue();
      String deviceId;
      if (userForDevice == null || (deviceId = userForDevice.getDevice_id()) == null) {
         deviceId = "";
      }

      Locale locale = this.locale;
      String language;
      // Locale.getLanguage returns a lowercase code such as "fr", or an empty string for a locale
      // without a language; only a null locale reaches the "ar" fallback.
      if (locale == null || (language = locale.getLanguage()) == null) {
         language = "ar";
      }

      UserResponse userForSecondDevice = (UserResponse) this.userState$delegate.getValue();
      String secondDeviceId;
      if (userForSecondDevice == null || (secondDeviceId = userForSecondDevice.getDevice_id()) == null) {
         secondDeviceId = "";
      }

      // The counter is read once here, so later changes do not affect this request; the fixed 15
      // goes along as the next argument.
      int points = this.pointsCounter.getIntValue();
      Integer pointsValue = new Integer(points);
      Integer pageSize = new Integer(15);
      // label is set before the call so that, if the call suspends, the resumed invokeSuspend
      // takes the early return.
      this.label = 1;
      // This object serves as the continuation; if the call suspends, the marker is handed upward
      // instead of Unit.
      if (this.provider.updateCallForwarding(userId, apiKey, deviceId, language, secondDeviceId, pointsValue, pageSize, this) == suspended) {
         return suspended;
      }
      return Unit.INSTANCE;
   }
}
