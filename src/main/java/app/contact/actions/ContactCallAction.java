/*
 * Runs one of two contact actions when invoked with no arguments, and the variant decides which.
 * With modifier set, both variants take the same path: they go to the premium screen through the
 * navigation controller, or open the services website from the Context when there is no
 * controller. Otherwise variant 0 shares the navigateToAds text through WhatsApp, and any other
 * variant opens a Telegram chat with that text. The adview callback runs after every path, and
 * invoke always returns Unit.
 */
package app.contact.actions;

import androidx.navigation.NavHostController;

import android.content.Context;

import app.callerid.ui.CallScreenKt;

import app.callerid.ui.ScreenUtils;

import app.ui.screens2.CallerIdScreensKt;

import app.ui.support2.UiHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ContactCallAction implements Function0 {
    public final int variant;
    public final Context content;
    public final boolean modifier;
    public final Function0 adview;
    public final String navigateToAds;
    public final NavHostController popBackStack;

    public ContactCallAction(boolean modifier, NavHostController popBackStack, Context content, Function0 adview, String navigateToAds, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.popBackStack = popBackStack;
        this.content = content;
        this.adview = adview;
        this.navigateToAds = navigateToAds;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects WhatsApp sharing; every other variant value, not just 1, falls to the
        // default branch.
        switch (this.variant) {
            case 0:
                if (this.modifier) {
                    NavHostController navHostController = this.popBackStack;
                    if (navHostController != null) {
                        CallScreenKt.navigateToPremium(navHostController);
                    } else {
                        ScreenUtils.openServicesWebsite(this.content);
                    }
                    this.adview.invoke();
                } else {
                    Context context = this.content;
                    String text = this.navigateToAds;
                    // A null text becomes the empty string, so shareViaWhatsApp always receives a
                    // non-null message, while its two middle arguments are fixed empty strings.
                    if (text == null) {
                        text = "";
                    }
                    CallerIdScreensKt.shareViaWhatsApp(context, "", "", text);
                    this.adview.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.modifier) {
                    NavHostController controller = this.popBackStack;
                    if (controller != null) {
                        CallScreenKt.navigateToPremium(controller);
                    } else {
                        ScreenUtils.openServicesWebsite(this.content);
                    }
                    this.adview.invoke();
                } else {
                    Context chatContext = this.content;
                    String chatTarget = this.navigateToAds;
                    // The same null-to-empty rule keeps the chat target passed to openTelegramChat
                    // non-null.
                    if (chatTarget == null) {
                        chatTarget = "";
                    }
                    UiHelpers.openTelegramChat(chatContext, chatTarget);
                    this.adview.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
