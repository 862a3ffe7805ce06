/*
 * Implements a parameterless callback whose behaviour is chosen by the variant index given at
 * construction. Variants 0 and 1 hide an alert and a bottom sheet through
 * CountrySelectionScreenKt. Then, when a user value is present, they collect the product ids of
 * the current points plans and start billing with a PurchaseCallback; they differ only in the last
 * number given to that callback. Variant 2 and every other value read the user and the selected
 * number and call releaseNumber on the SecondNumberViewModel, passing a ContactListLoadAction and
 * a StateToggleAction over the plans state as the two trailing callbacks. All state is read from
 * the Compose MutableState holders when invoke runs, not at construction.
 */
package app.actions;

import app.billing.SubscriptionViewModel;
import androidx.compose.runtime.MutableState;
import app.keypad.CountrySelectionScreenKt;
import app.secondnumber.SecondNumberViewModel;
import com.gartenia.callerid.model.secondnumber.AvailableNumber;
import com.gartenia.callerid.model.secondnumber.PointsPlan;
import com.gartenia.callerid.model.secondnumber.PointsPlansResponse;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import unnamed.UserResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every branch returns Unit.INSTANCE, so callers of this Function0 get no result; its effects are
 * state writes and view-model calls.
 */
public final class PlanLoadAction implements Function0 {
   /**
    * Selects the branch in invoke: 0 and 1 start billing, while 2 and any other value release a
    * number.
    */
   public final int variant;
   /**
    * Passed to setRecordAlertShown in variants 0 and 1, yet read as the UserResponse source in the
    * release branches.
    */
   public final MutableState userState$delegate;
   public final SecondNumberViewModel repository;
   public final Locale locale;
   public final MutableState numberState$delegate;
   public final SubscriptionViewModel paymentHandler;
   /**
    * Holds the UserResponse that gates the billing branches; it is also handed on to
    * PurchaseCallback and ContactListLoadAction.
    */
   public final MutableState userStateAlt$delegate;
   public final androidx.navigation.NavHostController tracker;
   /**
    * Holds the PointsPlansResponse whose product ids feed billing, and is given to
    * StateToggleAction in the release branches.
    */
   public final MutableState plansState$delegate;

   /**
    * The two constructors take the same nine values in different orders; both assign every field,
    * so either yields an equivalent object.
    */
   public PlanLoadAction(MutableState userState, SecondNumberViewModel repository, Locale locale, MutableState numberState, SubscriptionViewModel paymentHandler, MutableState userStateAlt, androidx.navigation.NavHostController tracker, MutableState plansState, int variant) {
      this.variant = variant;
      this.userState$delegate = userState;
      this.repository = repository;
      this.locale = locale;
      this.numberState$delegate = numberState;
      this.paymentHandler = paymentHandler;
      this.userStateAlt$delegate = userStateAlt;
      this.tracker = tracker;
      this.plansState$delegate = plansState;
   }

   public PlanLoadAction(MutableState userState, MutableState numberState, MutableState userStateAlt, SubscriptionViewModel paymentHandler, MutableState plansState, SecondNumberViewModel repository, Locale locale, androidx.navigation.NavHostController tracker, int variant) {
      this.variant = variant;
      this.userState$delegate = userState;
      this.numberState$delegate = numberState;
      this.userStateAlt$delegate = userStateAlt;
      this.paymentHandler = paymentHandler;
      this.plansState$delegate = plansState;
      this.repository = repository;
      this.locale = locale;
      this.tracker = tracker;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            // Both UI flags are turned off before the user check, so the alert and sheet close
            // even when no user is loaded and billing is skipped.
            CountrySelectionScreenKt.setRecordAlertShown(this.userState$delegate, false);
            CountrySelectionScreenKt.setBottomSheetVisible(this.numberState$delegate, false);
            MutableState userStateAlt = this.userStateAlt$delegate;
            // Without a user value the branch does nothing more and billing is not contacted.
            if ((UserResponse) userStateAlt.getValue() != null) {
               PointsPlansResponse plans = (PointsPlansResponse) this.plansState$delegate.getValue();
               List<PointsPlan> products;
               List productIds;
               // A missing response or missing product list yields the empty list, so
               // connectBilling still runs, but with no ids.
               if (plans != null && (products = plans.getProducts()) != null) {
                  ArrayList ids = new ArrayList<>();
                  productIds = ids;
                  for (PointsPlan plan : products) {
                     String productId;
                     // Null plans and plans without a product id are skipped, keeping order; for
                     // example products [A, null, a plan with a null id, B] give ids [A, B].
                     if (plan != null) {
                        productId = plan.getProduct_id();
                     } else {
                        productId = null;
                     }

                     if (productId != null) {
                        ids.add(productId);
                     }
                  }
               } else {
                  productIds = EmptyList.INSTANCE;
               }

               // The last argument, 1 here versus 0 in variant 1, is the only difference between
               // the two billing branches.
               PurchaseCallback callback = new PurchaseCallback(this.repository, this.locale, userStateAlt, this.tracker, 1);
               // The callback is cast to Function2 and connectBilling receives the ids together
               // with the fixed flag true.
               this.paymentHandler.connectBilling(productIds, true, (kotlin.jvm.functions.Function2) callback);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            CountrySelectionScreenKt.setRecordAlertShown(this.userState$delegate, false);
            CountrySelectionScreenKt.setBottomSheetVisible(this.numberState$delegate, false);
            MutableState userStateAlt = this.userStateAlt$delegate;
            if ((UserResponse) userStateAlt.getValue() != null) {
               PointsPlansResponse plans = (PointsPlansResponse) this.plansState$delegate.getValue();
               List<PointsPlan> products;
               List productIds;
               if (plans != null && (products = plans.getProducts()) != null) {
                  ArrayList ids = new ArrayList<>();
                  productIds = ids;
                  for (PointsPlan plan : products) {
                     String productId;
                     if (plan != null) {
                        productId = plan.getProduct_id();
                     } else {
                        productId = null;
                     }

                     if (productId != null) {
                        ids.add(productId);
                     }
                  }
               } else {
                  productIds = EmptyList.INSTANCE;
               }

               PurchaseCallback callback = new PurchaseCallback(this.repository, this.locale, userStateAlt, this.tracker, 0);
               this.paymentHandler.connectBilling(productIds, true, (kotlin.jvm.functions.Function2) callback);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            // Here userState is read as the UserResponse; with no user the release call is skipped
            // entirely.
            UserResponse user = (UserResponse) this.userState$delegate.getValue();
            if (user != null) {
               Integer userIdValue = user.getUser_id();
               // Missing fields fall back to 0 or the empty string rather than aborting, so the
               // request can still go out with blank values.
               int userId = userIdValue != null ? userIdValue.intValue() : 0;
               String apiKeyValue = user.getApi_key();
               String apiKey = apiKeyValue == null ? "" : apiKeyValue;
               String deviceIdValue = user.getDevice_id();
               String deviceId = deviceIdValue == null ? "" : deviceIdValue;
               Locale locale = this.locale;
               // String.valueOf renders the Locale with its toString, for example en_US, or the
               // text null when the field is null.
               String localeText = String.valueOf(locale);
               // The device id is read a second time and sent as a separate argument, so both
               // positions carry the same value.
               String secondDeviceIdValue = user.getDevice_id();
               String secondDeviceId = secondDeviceIdValue == null ? "" : secondDeviceIdValue;
               MutableState numberState = this.numberState$delegate;
               AvailableNumber number = (AvailableNumber) numberState.getValue();
               Long idValue;
               long numberId;
               // No selected number, or one without an id, sends 0; the id goes out as decimal
               // text, so 42L becomes "42".
               if (number != null && (idValue = number.getId()) != null) {
                  numberId = idValue;
               } else {
                  numberId = 0L;
               }

               String numberIdText = String.valueOf(numberId);
               // The trailing 0 here (1 in the default branch) and the StateToggleAction value 28
               // (8 in the default branch) are the only differences between the two release
               // branches.
               ContactListLoadAction onSuccess = new ContactListLoadAction(this.paymentHandler, this.userStateAlt$delegate, user, locale, this.repository, numberState, this.tracker, 0);
               this.repository.releaseNumber(userId, apiKey, deviceId, localeText, secondDeviceId, numberIdText, onSuccess, new StateToggleAction(28, this.plansState$delegate));
            }

            return Unit.INSTANCE;
         }
         // Reached for variant 3 and any other value outside 0 to 2; it repeats the release flow
         // with different trailing arguments.
         default: {
            UserResponse user = (UserResponse) this.userState$delegate.getValue();
            if (user != null) {
               Integer userIdValue = user.getUser_id();
               int userId = userIdValue != null ? userIdValue.intValue() : 0;
               String apiKeyValue = user.getApi_key();
               String apiKey = apiKeyValue == null ? "" : apiKeyValue;
               String deviceIdValue = user.getDevice_id();
               String deviceId = deviceIdValue == null ? "" : deviceIdValue;
               Locale locale = this.locale;
               String localeText = String.valueOf(locale);
               String secondDeviceIdValue = user.getDevice_id();
               String secondDeviceId = secondDeviceIdValue == null ? "" : secondDeviceIdValue;
               MutableState numberState = this.numberState$delegate;
               AvailableNumber number = (AvailableNumber) numberState.getValue();
               Long idValue;
               long numberId;
               if (number != null && (idValue = number.getId()) != null) {
                  numberId = idValue;
               } else {
                  numberId = 0L;
               }

               String numberIdText = String.valueOf(numberId);
               ContactListLoadAction onSuccess = new ContactListLoadAction(this.paymentHandler, this.userStateAlt$delegate, user, locale, this.repository, numberState, this.tracker, 1);
               this.repository.releaseNumber(userId, apiKey, deviceId, localeText, secondDeviceId, numberIdText, onSuccess, new StateToggleAction(8, this.plansState$delegate));
            }

            return Unit.INSTANCE;
         }
      }
   }
}
