/*
 * Runs one of two actions for the selected contact when invoked, and the variant decides which.
 * With actions set, both variants go to the premium screen through the navigation controller, or
 * open the services website when the controller is null. Otherwise variant 0 adds a contact and
 * any other variant copies text to the clipboard. Both of those use navigateToAds as the name or
 * label and fall back to the primary name of the Contact held in adId. The adview callback runs
 * after each path, and invoke returns Unit.
 */
package app.contact.actions;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.gartenia.callerid.model.search.Contact;

import app.callerid.ui.CallScreenKt;

import app.callerid.ui.ScreenUtils;

import app.ui.ScreenHelpersKt;

import app.ui.screens.ComposeHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ContactMessageAction implements Function0 {
    public final boolean actions;
    public final Context content;
    public final int variant;
    public final MutableState adId;
    public final Function0 adview;
    public final String feedbackContent;
    public final String navigateToAds;
    public final NavHostController popBackStack;

    public ContactMessageAction(boolean actions, NavHostController popBackStack, Context content, Function0 adview, String navigateToAds, MutableState adId, String feedbackContent, int variant) {
        this.variant = variant;
        this.actions = actions;
        this.popBackStack = popBackStack;
        this.content = content;
        this.adview = adview;
        this.navigateToAds = navigateToAds;
        this.adId = adId;
        this.feedbackContent = feedbackContent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.actions) {
                    NavHostController navHostController = this.popBackStack;
                    if (navHostController != null) {
                        CallScreenKt.navigateToPremium(navHostController);
                    } else {
                        ScreenUtils.openServicesWebsite(this.content);
                    }
                    this.adview.invoke();
                } else {
                    Context context = this.content;
                    String name = this.navigateToAds;
                    if (name == null) {
                        // Fall back to the selected contact's name
                        Contact contact = (Contact) this.adId.getValue();
                        // A null contact and a null primary name both end as the empty string, so
                        // addToContacts never gets a null name. For example, with navigateToAds
                        // null and no contact selected, name is empty.
                        String primaryName = contact != null ? contact.getPrimary_name() : "";
                        name = primaryName == null ? "" : primaryName;
                    }
                    String number = this.feedbackContent;
                    // A null feedbackContent is passed as an empty number string.
                    ComposeHelpers.addToContacts(context, name, number == null ? "" : number);
                    this.adview.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.actions) {
                    NavHostController controller = this.popBackStack;
                    if (controller != null) {
                        CallScreenKt.navigateToPremium(controller);
                    } else {
                        ScreenUtils.openServicesWebsite(this.content);
                    }
                    this.adview.invoke();
                } else {
                    Context clipContext = this.content;
                    String label = this.navigateToAds;
                    if (label == null) {
                        Contact selected = (Contact) this.adId.getValue();
                        label = selected != null ? selected.getPrimary_name() : null;
                        // The label is empty only when navigateToAds is null and the selected
                        // contact is absent or has no primary name.
                        if (label == null) {
                            label = "";
                        }
                    }
                    // Only the label is defaulted here: feedbackContent reaches
                    // copyTextToClipboard as it is, even when null, unlike in the add-to-contacts
                    // branch.
                    ScreenHelpersKt.copyTextToClipboard(clipContext, label, this.feedbackContent);
                    this.adview.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
