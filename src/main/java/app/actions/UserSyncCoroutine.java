/*
 * Coroutine body that refreshes subscription data and then requests points plans for the current
 * user. It first calls loadSubscriptions and restorePurchases on the SubscriptionViewModel. It
 * then reads the user's id, API key and device id, plus the locale's language, from captured state
 * and passes them to fetchPointsPlans on the SecondNumberViewModel. Nothing suspends, so
 * invokeSuspend runs once and returns Unit.
 */
package app.actions;

import app.billing.SubscriptionViewModel;
import app.secondnumber.SecondNumberViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.UserResponse;

import java.util.Locale;

public final class UserSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SubscriptionViewModel viewModel;
   public final androidx.compose.runtime.MutableState userState$delegate;
   public final SecondNumberViewModel repository;
   public final Locale locale;

   public UserSyncCoroutine(SubscriptionViewModel viewModel, androidx.compose.runtime.MutableState userState, SecondNumberViewModel repository, Locale locale, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.userState$delegate = userState;
      this.repository = repository;
      this.locale = locale;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies the captured fields into a new instance for the given continuation; the value
      // argument is ignored.
      return new UserSyncCoroutine(this.viewModel, this.userState$delegate, this.repository, this.locale, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UserSyncCoroutine coroutine = (UserSyncCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend never returns the suspension marker here, so invoke returns Unit directly.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      SubscriptionViewModel viewModel = this.viewModel;
      // Both billing calls run before the user is read, so they happen even when no user is
      // loaded.
      viewModel.loadSubscriptions();
      viewModel.restorePurchases();
      UserResponse user = (UserResponse) this.userState$delegate.getValue();
      UserResponse userForId = (UserResponse) this.userState$delegate.getValue();
      Integer userIdValue;
      int userId;
      // A null user or a null id gives 0, and the request is sent anyway.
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
      // A null locale gives "ar"; otherwise the locale's language code is used, which may be
      // empty.
      if (locale == null || (language = locale.getLanguage()) == null) {
         language = "ar";
      }

      UserResponse userForSecondDevice = (UserResponse) this.userState$delegate.getValue();
      String secondDeviceId;
      // The device id is read again for the last argument, so fetchPointsPlans receives it in two
      // positions.
      if (userForSecondDevice == null || (secondDeviceId = userForSecondDevice.getDevice_id()) == null) {
         secondDeviceId = "";
      }

      SecondNumberViewModel repository = this.repository;
      repository.fetchPointsPlans(userId, apiKey, deviceId, language, secondDeviceId);
      return Unit.INSTANCE;
   }
}
