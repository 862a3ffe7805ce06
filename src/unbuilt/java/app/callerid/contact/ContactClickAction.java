/*
 * Click handler for one row of a contact list. A missing user, or one for which isUserFreemium or
 * isUserFree returns true, is sent to the premium screen and nothing else happens. From search,
 * the list item at index becomes the selected contact and the selected flag is set. Otherwise the
 * contact's phone and country are formatted with formatInternational and passed to openNumber.
 */
package app.callerid.contact;

import a0.X_2;

import android.content.Context;

import app.callerid.ui.CallScreenKt;

import app.keypad.CountrySelectionScreenKt;

import app.ui.screens.ComposeHelpers;

import com.gartenia.callerid.model.search.Contact;

import java.util.List;

import unnamed.UserResponse;

public final class ContactClickAction implements cc.a_2 {
    public final Context $context;
    public final int $index;
    public final boolean $isFromSearch;
    public final H3.u_2 $navigator;
    public final X_2 $selectedContact;
    public final X_2 $selectedState;
    public final X_2 $state;
    public final X_2 $userState;

    public ContactClickAction(H3.u_2 navigator, boolean isFromSearch, X_2 selectedContact, int index, X_2 selectedState, Context context, X_2 userState, X_2 state) {
        this.$navigator = navigator;
        this.$isFromSearch = isFromSearch;
        this.$selectedContact = selectedContact;
        this.$index = index;
        this.$selectedState = selectedState;
        this.$context = context;
        this.$userState = userState;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // Only paying users may use the contact; everyone else goes to the premium screen
        UserResponse user = (UserResponse) this.$userState.getValue();
        // The user is read twice, once per check, and either check alone is enough to stop at the
        // premium screen.
        if (user == null || user.isUserFreemium()) {
            CallScreenKt.navigateToPremium(this.$navigator);
            return Ob.B_2.a;
        }
        UserResponse user2 = (UserResponse) this.$userState.getValue();
        if (user2 == null || user2.isUserFree()) {
            CallScreenKt.navigateToPremium(this.$navigator);
            return Ob.B_2.a;
        }
        if (this.$isFromSearch) {
            // get throws IndexOutOfBoundsException if index falls outside the current list, for
            // example index 5 on a list of 3 items.
            Object obj = ((List) this.$state.getValue()).get(this.$index);
            this.$selectedContact.setValue(obj);
            this.$selectedState.setValue(Boolean.TRUE);
        } else {
            // A null entry is allowed here: phone and country then both become empty text before
            // formatting.
            Contact contact2 = (Contact) ((List) this.$state.getValue()).get(this.$index);
            String phone = contact2 != null ? contact2.getPhone() : null;
            if (phone == null) {
                phone = "";
            }
            Contact contact3 = (Contact) ((List) this.$state.getValue()).get(this.$index);
            String str;
            if (contact3 == null || (str = contact3.getCountry()) == null) {
                str = "";
            }
            // The formatted text is what gets opened, not the raw phone value.
            String formatted = CountrySelectionScreenKt.formatInternational(phone, str);
            ComposeHelpers.openNumber(this.$context, formatted);
        }
        return Ob.B_2.a;
    }
}
