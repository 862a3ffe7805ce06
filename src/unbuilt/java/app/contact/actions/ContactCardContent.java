/*
 * Composable callback that calls ScreenUtils.ContactCard again with every value captured at
 * construction, plus the Composer received as its first argument. The constructor only stores its
 * 29 arguments. invoke reads them back in the order ContactCard expects and ignores its own second
 * argument. The last four integers are passed through a0.d_2.b0, and only the first of them is
 * changed beforehand.
 */
package app.contact.actions;

import H3.u_2;

import a0.X_2;

import androidx.compose.runtime.Composer;

import app.callerid.ui.ScreenUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ContactCardContent implements Function2 {
    public final String address;
    public final String company;
    public final String department;
    public final float dp;
    public final String email;
    public final X_2 extraState;
    public final String fax;
    public final u_2 navigateToAds;
    public final String birthday;
    /**
     * content, modifier, adSize and adId are integers used only as the trailing arguments of the
     * ContactCard call.
     */
    public final int content;
    /**
     * context and dp are floats forwarded to ContactCard right after popBackStack.
     */
    public final float context;
    public final int modifier;
    public final boolean adview;
    public final Function0 onCall;
    public final Function0 onMessage;
    public final String note;
    public final int popBackStack;
    public final String nickname;
    public final String primaryName;
    public final String excludedEmails;
    public final String excludedDomains;
    public final X_2 primaryNumber;
    public final String title;
    public final String phone;
    public final String isAdSupported;
    public final X_2 url;
    public final boolean labelText;
    public final int adSize;
    public final int adId;

    /**
     * The parameter order here differs from the field declaration order. Many parameters share the
     * type String, so swapping two of them still compiles and silently moves values between card
     * fields.
     */
    public ContactCardContent(X_2 url, boolean labelText, u_2 navigateToAds, String excludedEmails, X_2 primaryNumber, String primaryName, String excludedDomains, String email, String title, String company, String address, String note, String birthday, String nickname, String department, String phone, Function0 onCall, Function0 onMessage, int popBackStack, float context, float dp, String fax, String isAdSupported, boolean adview, X_2 extraState, int content, int modifier, int adSize, int adId) {
        this.url = url;
        this.labelText = labelText;
        this.navigateToAds = navigateToAds;
        this.excludedEmails = excludedEmails;
        this.primaryNumber = primaryNumber;
        this.primaryName = primaryName;
        this.excludedDomains = excludedDomains;
        this.email = email;
        this.title = title;
        this.company = company;
        this.address = address;
        this.note = note;
        this.birthday = birthday;
        this.nickname = nickname;
        this.department = department;
        this.phone = phone;
        this.onCall = onCall;
        this.onMessage = onMessage;
        this.popBackStack = popBackStack;
        this.context = context;
        this.dp = dp;
        this.fax = fax;
        this.isAdSupported = isAdSupported;
        this.adview = adview;
        this.extraState = extraState;
        this.content = content;
        this.modifier = modifier;
        this.adSize = adSize;
        this.adId = adId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        X_2 urlState = this.url;
        boolean labelText = this.labelText;
        // Re-run the card with the captured arguments and updated change flags
        ScreenUtils.ContactCard(urlState, labelText, this.navigateToAds, this.excludedEmails, this.primaryNumber, this.primaryName, this.excludedDomains, this.email, this.title, this.company, this.address, this.note, this.birthday, this.nickname, this.department, this.phone, this.onCall, this.onMessage, this.popBackStack, this.context, this.dp, this.fax, this.isAdSupported, this.adview, this.extraState, composer, a0.d_2.b0(this.content | 1), a0.d_2.b0(this.modifier), a0.d_2.b0(this.adSize), this.adId);
        return Unit.INSTANCE;
    }
}
