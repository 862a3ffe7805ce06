/*
 * Coroutine body that, once a user record is available, starts a subscription load and, when no
 * numbers are held yet, a numbers load. The user comes from userState first and from userViewModel
 * otherwise; with neither, it returns without loading anything. Identifiers taken from the
 * UserResponse are made non-null before each call, and the locale is passed in its string form. It
 * never suspends.
 */
package app.callerid.contacts;

import androidx.compose.runtime.MutableState;

import app.billing.SubscriptionViewModel;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.UserResponse;

public final class UserSyncLambda extends SuspendLambda implements Function2 {

    public final MutableState userState;

    public final UserViewModel userViewModel;

    public final SubscriptionViewModel subscriptionViewModel;

    public final Locale locale;

    public final SecondNumberViewModel secondNumberViewModel;

    public final MutableState numbersState;

    public UserSyncLambda(MutableState userState, UserViewModel userViewModel, SubscriptionViewModel subscriptionViewModel, Locale locale, SecondNumberViewModel secondNumberViewModel, MutableState numbersState, Continuation continuation) {
        super(2, continuation);
        this.userState = userState;
        this.userViewModel = userViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.locale = locale;
        this.secondNumberViewModel = secondNumberViewModel;
        this.numbersState = numbersState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into a new instance tied to the given continuation; the
        // scope argument is not kept.
        return new UserSyncLambda(this.userState, this.userViewModel, this.subscriptionViewModel, this.locale, this.secondNumberViewModel, this.numbersState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserSyncLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object user;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Prefer the user held in state, fall back to the view model's user.
        user = this.userState.getValue();
        if (user == null) {
            user = this.userViewModel.getCurrentUser();
            if (user == null) {
                return Unit.INSTANCE;
            }
        }
        // Whichever source supplied the user, it must be a UserResponse or this cast throws.
        UserResponse response = (UserResponse) user;
        Integer userId = response.getUser_id();
        // A missing user id becomes 0, and a missing key or device id becomes the empty string, so
        // the load call always gets non-null values.
        int intValue = userId != null ? userId.intValue() : 0;
        String apiKey = response.getApi_key();
        String str = apiKey == null ? "" : apiKey;
        String deviceId = response.getDevice_id();
        String str2 = deviceId == null ? "" : deviceId;
        // Runs on every pass, independent of the numbers check below; String.valueOf yields the
        // locale's toString, such as en_US, or the text null when no locale is held.
        this.subscriptionViewModel.load(intValue, str, str2, String.valueOf(this.locale), new NavGraphConfig(0));
        // Load the numbers only when none are present yet.
        List numbers = (List) this.numbersState.getValue();
        if (numbers == null || ((Collection) numbers).isEmpty()) {
            Integer userId2 = response.getUser_id();
            int intValue2 = userId2 != null ? userId2.intValue() : 0;
            String apiKey2 = response.getApi_key();
            String str3 = apiKey2 == null ? "" : apiKey2;
            String deviceId2 = response.getDevice_id();
            String str4 = deviceId2 == null ? "" : deviceId2;
            String valueOf = String.valueOf(this.locale);
            String deviceId3 = response.getDevice_id();
            // The device id is given twice, as the third and the fifth argument, each defaulted to
            // the empty string when absent.
            this.secondNumberViewModel.loadNumbers(intValue2, str3, str4, valueOf, deviceId3 == null ? "" : deviceId3);
        }
        return Unit.INSTANCE;
    }
}
