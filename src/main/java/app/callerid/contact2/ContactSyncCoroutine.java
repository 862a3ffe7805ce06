/*
 * Builds one calls-log reload request from three sources and sends it through the view model as a
 * single suspendable step. invokeSuspend reads the signed-in user from userState, the default
 * second number via the repository and view model, and the selected contact from contactState.
 * Each missing value is replaced by 0, an empty string, the locale fallback or the token. The
 * label field gates resumption, so a resume after sendMessage suspends returns at once instead of
 * sending again. create copies every captured field into a fresh instance, and invoke runs that
 * copy.
 */
package app.callerid.contact2;

import Ob.B_2;

import app.secondnumber.SecondNumberViewModel;

import app.ui.numbers.UserViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.gartenia.callerid.model.secondnumber.ContactInfo;

import g2.J_2;

import java.util.Locale;

import kotlin.coroutines.Continuation;

import unnamed.UserResponse;

/**
 * Loads the calls log of a contact: gathers user, default number and contact details and passes
 * them to scope.sendMessage (the calls-log reload: the contact's name, the number's id, and the
 * contact's number, else token). The argument order there must match.
 */
public final class ContactSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Starts at 0 and becomes 1 once sendMessage has been called; after that, any resume only
     * finishes the coroutine.
     */
    public int label;
    public final MutableState userState;
    public final UserViewModel repository;
    public final SecondNumberViewModel scope;
    public final Locale locale;
    public final String token;
    public final MutableState contactState;

    /**
     * Arity 2 matches invoke(scope, continuation); the view model is stored in the field named
     * scope, which is not the CoroutineScope argument.
     */
    public ContactSyncCoroutine(MutableState userState, UserViewModel repository, SecondNumberViewModel viewModel, Locale loc, String token, MutableState contactState, Continuation completion) {
        super(2, completion);
        this.userState = userState;
        this.repository = repository;
        this.scope = viewModel;
        this.locale = loc;
        this.token = token;
        this.contactState = contactState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new ContactSyncCoroutine(
                userState,
                repository,
                scope,
                locale,
                token,
                contactState,
                completion
        );
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a fresh copy and returns what it returns (suspended while its load runs).
        ContactSyncCoroutine coroutine = (ContactSyncCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Object unit = B_2.a;

        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries an exception, so a failed sendMessage surfaces
        // here instead of being treated as finished.
        kotlin.ResultKt.throwOnFailure(result);
        // Reached only on a resume after sendMessage suspended; the request was already sent, so
        // only the completion value is returned.
        if (this.label == 1) {
            return B_2.a;
        }

        UserResponse value = (UserResponse) this.userState.getValue();

        // Resolves the default second number id to a Number; when no Number is found, numberId
        // below stays 0.
        int uid = this.repository.getUserRepository().getDefaultSecondNumberId();
        com.gartenia.callerid.model.secondnumber.Number number = this.scope.getNumberById(uid);

        // Each user field re-reads userState and falls back on its own: a null user gives userId 0
        // and an empty apiKey and deviceId.
        int userId = 0;
        UserResponse s = (UserResponse) this.userState.getValue();
        if (s != null) {
            Integer id = s.getUser_id();
            if (id != null) {
                userId = id.intValue();
            }
        }

        String apiKey = "";
        UserResponse state2 = (UserResponse) this.userState.getValue();
        if (state2 != null) {
            String key = state2.getApi_key();
            if (key != null) {
                apiKey = key;
            }
        }

        String deviceId = "";
        UserResponse state3 = (UserResponse) this.userState.getValue();
        if (state3 != null) {
            String id = state3.getDevice_id();
            if (id != null) {
                deviceId = id;
            }
        }

        // Language comes from the captured locale, e.g. a French locale gives "fr"; a null locale
        // or null language falls back to "ar".
        Locale locale = this.locale;
        String lang = "ar";
        String language;
        if (locale != null) {
            String l = locale.getLanguage();
            if (l != null) {
                language = l;
            } else {
                language = lang;
            }
        } else {
            language = lang;
        }

        // The device id is read a second time into deviceId2 because sendMessage takes it in two
        // argument positions.
        String deviceId2 = "";
        UserResponse state4 = (UserResponse) this.userState.getValue();
        if (state4 != null) {
            String id = state4.getDevice_id();
            if (id != null) {
                deviceId2 = id;
            }
        }

        // contactName stays null when no contact is selected or the contact's id is null, and the
        // name branch is then skipped entirely.
        String contactName = null;
        ContactInfo contact = (ContactInfo) this.contactState.getValue();
        Integer contactId = contact != null ? contact.getId() : null;
        if (contactId != null) {
            ContactInfo contactInfo = (ContactInfo) this.contactState.getValue();
            String first = "";
            if (contactInfo != null) {
                String f = contactInfo.getF_name();
                if (f != null) {
                    first = f;
                }
            }

            ContactInfo contactInfo2 = (ContactInfo) this.contactState.getValue();
            String last = "";
            if (contactInfo2 != null) {
                String l = contactInfo2.getL_name();
                if (l != null) {
                    last = l;
                }
            }

            // First and last name each default to empty before being passed to J_2.k with a single
            // space, e.g. f_name "Sam" and a null l_name give the parts "Sam", " ", "".
            contactName = J_2.k(first, " ", last);
        }

        int numberId = 0;
        if (number != null) {
            Integer idNum = number.getId();
            if (idNum != null) {
                numberId = idNum.intValue();
            }
        }

        // The number id is sent as text, so a missing number or id becomes "0".
        String numberIdText = String.valueOf(numberId);
        ContactInfo contactInfo3 = (ContactInfo) this.contactState.getValue();
        // The contact's own number is preferred; the token is used only when there is no contact
        // or its number is null.
        String phone = this.token;
        if (contactInfo3 != null) {
            String n = contactInfo3.getNumber();
            if (n != null) {
                phone = n;
            }
        }

        // label is set before the call so that, if sendMessage suspends, the later resume takes
        // the early return above.
        this.label = 1;
        if (this.scope.sendMessage(
                userId,
                apiKey,
                deviceId,
                language,
                deviceId2,
                contactName,
                numberIdText,
                phone,
                this
        ) == suspended) {
            // Returning the suspension marker hands control back to the caller; this coroutine is
            // the continuation resumed when sendMessage completes.
            return suspended;
        }

        return B_2.a;
    }
}
