/*
 * Composable callback that takes a Composer as its first argument and draws the contact actions
 * sheet from the held contact state, user view model and search view model. The second argument is
 * not read. The two variant branches make the same call with the same values, so the output does
 * not depend on variant.
 */
package app.contact.actions;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.search.SearchViewModel;

import app.ui.numbers.UserViewModel;

import app.ui.screens.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContactListSection implements Function2 {
    public final int variant;
    public final MutableState adId;
    public final UserViewModel adSize;
    public final SearchViewModel adview;

    public ContactListSection(MutableState adId, UserViewModel adSize, SearchViewModel adview, int changed, int variant) {
        this.variant = variant;
        this.adId = adId;
        this.adSize = adSize;
        this.adview = adview;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The flags given to ContactActionsSheet come from the fixed constant 7 on each
                // call, not from the incoming second argument or from any stored value.
                int changed = a0.d_2.b0(7);
                MutableState contactState = this.adId;
                AppUtils.ContactActionsSheet(contactState, this.adSize, this.adview, composer, changed);
                return Unit.INSTANCE;
            default:
                int changedFlags = a0.d_2.b0(7);
                MutableState selectedState = this.adId;
                AppUtils.ContactActionsSheet(selectedState, this.adSize, this.adview, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
