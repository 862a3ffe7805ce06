/*
 * Composes one row of the contact list and, at fixed positions, a subscribe button after it. Given
 * the item index, the contact, the composer and change flags, it remembers three callbacks for a
 * non-null contact: a ContactActionCallback, a branch-0 ContactActions and a ContactDetailsLoader.
 * It passes them with two plan flags to CallScreenKt.ContactDetailContent. Each callback is cached
 * in the composition and rebuilt only when an input in its key list changes, so recompositions
 * reuse the same instances. The screen-level states and view models come in through the
 * constructor and are shared by every row.
 */
package app.callerid.contact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import android.content.Context;

import com.gartenia.callerid.model.search.Contact;

import kotlin.Unit;
import app.callerid.contacts.StateSetterAction;
import app.callerid.ui.CallScreenKt;
import app.callerid.ui.ContactActionCallback;
import app.search.SearchViewModel;
import app.ui.numbers.UserViewModel;
import app.ui.screens.ScreensKt;
import app.functions.QuaternaryFunction;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import java.util.Locale;

import unnamed.UserResponse;

public final class ContactItemContent implements QuaternaryFunction {
    public final NavHostController onBack;
    public final boolean isPremiumUser;
    public final UserResponse user;
    public final SearchViewModel viewModel;
    public final MutableState phoneState;
    public final boolean showLimit;
    public final Context context;
    public final MutableState selectedState;
    public final MutableState contactsState;
    public final MutableState searchState;
    public final SoftwareKeyboardController navigator;
    public final MutableState countryState;
    public final Locale locale;
    public final UserViewModel strings;
    public final MutableState subscriptionState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final FocusRequester modifier;
    public final MutableState pageState;
    public final MutableIntState snackbarState;

    public ContactItemContent(NavHostController navHostController, boolean z, UserResponse userResponse, SearchViewModel searchViewModel, MutableState mutableState, boolean z2, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SoftwareKeyboardController cancellable, MutableState mutableState5, Locale locale, UserViewModel userViewModel, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, FocusRequester cancellableJob, MutableState mutableState9, MutableIntState composeStateHolder) {
        this.onBack = navHostController;
        this.isPremiumUser = z;
        this.user = userResponse;
        this.viewModel = searchViewModel;
        this.phoneState = mutableState;
        this.showLimit = z2;
        this.context = context;
        this.selectedState = mutableState2;
        this.contactsState = mutableState3;
        this.searchState = mutableState4;
        this.navigator = cancellable;
        this.countryState = mutableState5;
        this.locale = locale;
        this.strings = userViewModel;
        this.subscriptionState = mutableState6;
        this.errorState = mutableState7;
        this.loadingState = mutableState8;
        this.modifier = cancellableJob;
        this.pageState = mutableState9;
        this.snackbarState = composeStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int index = ((Number) obj).intValue();
        Contact contact = (Contact) obj2;
        Composer composer = (Composer) obj3;
        int i = ((Number) obj4).intValue();
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(1204159097);
        Object empty = Composer.Companion.getEmpty();
        // The user is dereferenced for every item, including rows with a null contact, so it must
        // not be null.
        UserResponse userResponse = this.user;
        if (contact != null) {
            // z2 tells ContactDetailContent whether the user is on a freemium or free plan, while
            // isPremiumUser is passed separately.
            boolean z2 = userResponse.isUserFreemium() || userResponse.isUserFree();
            composerImpl.startReplaceableGroup(1204166710);
            SearchViewModel searchViewModel = this.viewModel;
            // The callback is rebuilt when the view model, user or contact instance changes, or
            // when the index changed. The composer is asked about the index only when (i & 0xe) ^
            // 6 exceeds 4, and (i & 6) == 4 counts as changed without asking.
            boolean changed = composerImpl.changedInstance(searchViewModel) | composerImpl.changed(userResponse) | composerImpl.changedInstance(contact)
                    | ((i & 0xe ^ 6) > 4 && composerImpl.changed(index) || (i & 6) == 4);
            Object rememberedValue = composerImpl.rememberedValue();
            // The empty sentinel marks the first composition of this slot, so the value is created
            // once even when no key changed.
            if (changed || rememberedValue == empty) {
                rememberedValue = new ContactActionCallback(searchViewModel, userResponse, contact, index);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function02 = (Function0) rememberedValue;
            // Each remembered value sits in its own replaceable group, so slot positions stay
            // aligned across rows with and without a contact or button.
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(1204194331);
            MutableState phoneState = this.phoneState;
            boolean changed2 = composerImpl.changed(phoneState) | composerImpl.changedInstance(this.onBack) | composerImpl.changed(this.showLimit)
                    | composerImpl.changedInstance(contact) | composerImpl.changedInstance(this.context);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                // Built as branch 0 of ContactActions. The last state (phoneState here) is read as
                // the UserResponse that gates the tap. When showLimit is true, errorState receives
                // the contact and loadingState is set true; otherwise the contact's number is
                // dialled.
                ContactActions contactActions = new ContactActions(this.onBack, this.showLimit, this.errorState, contact, this.loadingState, this.context, phoneState);
                composerImpl.updateRememberedValue(contactActions);
                rememberedValue2 = contactActions;
            }
            Function0 function03 = (Function0) rememberedValue2;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(1204247049);
            // The loader is rebuilt when any listed state or the contact, view model, locale or
            // strings instance changes.
            boolean changed3 = composerImpl.changed(phoneState) | composerImpl.changedInstance(contact) | composerImpl.changed(this.selectedState)
                    | composerImpl.changed(this.contactsState) | composerImpl.changed(this.searchState) | composerImpl.changed(this.navigator)
                    | composerImpl.changed(this.countryState) | composerImpl.changedInstance(searchViewModel) | composerImpl.changedInstance(this.locale)
                    | composerImpl.changedInstance(this.strings);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                ContactDetailsLoader contactDetailsLoader = new ContactDetailsLoader(contact, this.contactsState, this.navigator, this.modifier, searchViewModel, this.locale, this.pageState, this.snackbarState, this.strings, phoneState, this.selectedState, this.searchState, this.countryState);
                composerImpl.updateRememberedValue(contactDetailsLoader);
                rememberedValue3 = contactDetailsLoader;
            }
            Function0 function04 = (Function0) rememberedValue3;
            composerImpl.endReplaceableGroup();
            // Draws the row with the three remembered callbacks and forwards only the i & 0x70
            // slice of the caller's flags.
            CallScreenKt.ContactDetailContent(this.onBack, contact, this.isPremiumUser, z2, function02, 0, function03, function04, composerImpl, i & 0x70, 32);
        }
        composerImpl.endReplaceableGroup();
        // Freemium users get a subscribe button after the 2nd item and then after every 6th
        if (userResponse.isUserFreemium() && (index == 2 || index > 2 && (index - 2) % 6 == 0)) {
            composerImpl.startReplaceableGroup(1204422159);
            MutableState mutableState8 = this.subscriptionState;
            boolean subscriptionChanged = composerImpl.changed(mutableState8);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (subscriptionChanged || rememberedValue4 == empty) {
                // A StateSetter with code 20 over subscriptionState becomes the button's click
                // action, rebuilt only when that state instance changes.
                rememberedValue4 = new StateSetterAction(20, mutableState8);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function0 function05 = (Function0) rememberedValue4;
            composerImpl.endReplaceableGroup();
            ScreensKt.ActionButton(function05, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
