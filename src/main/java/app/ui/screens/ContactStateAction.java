/*
 * Action whose invoke() picks one of three behaviours by kind. Kind 0 stores a Number in a state
 * holder and then passes it to a one-argument callback. Kind 1 stores a String and sets a flag
 * state to true. Any other kind builds a conversation route from a Conversation and navigates to
 * it through a NavController. The untyped state, value and callback fields change meaning with
 * kind, so each constructor call must pair kind with matching objects, or invoke() fails with
 * ClassCastException.
 */
package app.ui.screens;

import com.gartenia.callerid.model.secondnumber.ContactInfo;
import com.gartenia.callerid.model.secondnumber.Conversation;
import com.gartenia.callerid.model.secondnumber.Number;

public final class ContactStateAction implements cc.a_2 {
    public final int kind;
    public final Object state;
    public final Object value;
    public final Object callback;

    /**
     * General constructor; only kinds 0, 1 and "anything else" lead to distinct branches in
     * invoke().
     */
    public ContactStateAction(Object state, Object value, Object callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
        this.callback = callback;
    }

    /**
     * Always kind 1: value is the text to store, and callback is the MutableState that invoke()
     * sets to true.
     */
    public ContactStateAction(String value, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState callback) {
        this.kind = 1;
        this.value = value;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.state;
                Number n = (Number) this.value;
                state.setValue(n);
                cc.k_2 callback = (cc.k_2) this.callback;
                // The state is updated before the callback runs, so anything the callback reaches
                // that reads this state already sees the new Number.
                callback.invoke(n);
                return Ob.B_2.a;
            case 1:
                androidx.compose.runtime.MutableState state1 = (androidx.compose.runtime.MutableState) this.state;
                state1.setValue((String) this.value);
                androidx.compose.runtime.MutableState flag = (androidx.compose.runtime.MutableState) this.callback;
                flag.setValue(Boolean.TRUE);
                return Ob.B_2.a;
            default:
                Conversation conv = (Conversation) this.state;

                String displayName;
                String firstName = conv.getContact_f_name();
                String last;
                // The first and last name are used only when both are non-null and non-empty;
                // otherwise the ContactInfo name is used, which is null when ci or its name is
                // null.
                if (firstName != null && firstName.length() > 0
                        && (last = conv.getContact_l_name()) != null && last.length() > 0) {
                    displayName = g2.J_2.k(conv.getContact_f_name(), " ", conv.getContact_l_name());
                } else {
                    ContactInfo ci = (ContactInfo) this.value;
                    String contactName = null;
                    if (ci != null) {
                        contactName = ci.getName();
                    }
                    String nameFromContact = (contactName != null) ? ci.getName() : null;
                    displayName = nameFromContact;
                }
                Object convId = conv.getId();
                if (convId == null) {
                    convId = "";
                }
                String number = conv.getNumber();
                if (number == null) {
                    number = "";
                }
                // A null displayName is appended as the text "null", null id or number become
                // empty segments, and a plus sign always precedes the number. Example: no names,
                // ContactInfo name Ann, id 42, number 123 gives
                // SecondNumConversationScreen/42/Ann/+123.
                String route = "SecondNumConversationScreen/" + convId + "/" + displayName + "/+" + number;
                androidx.navigation.NavController nav = (androidx.navigation.NavController) this.callback;
                nav.navigate(route);
                return Ob.B_2.a;
        }
    }
}
