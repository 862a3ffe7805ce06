/*
 * Two-argument composable wrapper that, when invoked with a Composer and an int, passes its stored
 * values to one of four screen composables picked by kind. Each branch casts the generic first,
 * second and callback fields to the types its target expects. A constructor call with the wrong
 * types therefore fails with a ClassCastException only when invoke runs, not at construction. The
 * second constructor fixes kind at 3 for the rate prompt.
 */
package app.actions;

import app.callerid.ui.CallScreenKt;
import app.callerid.ui.SmsScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.ScreenHelpersKt;
import com.gartenia.callerid.model.secondnumber.ContactInfo;
import com.gartenia.callerid.model.secondnumber.Conversation;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class DispatchAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Function callback;

    /**
     * General constructor. kind decides which composable invoke targets, and so which types first,
     * second and callback must hold.
     */
    public DispatchAction(Object first, boolean flag, Object second, Function callback, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
    }

    /**
     * Sets kind to 3, so invoke takes the default branch and passes flag and the three functions
     * to RateAppPrompt.
     */
    public DispatchAction(boolean flag, Function0 first, Function0 second, Function0 callback, int unused) {
        this.kind = 3;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int argument is unboxed only to check its type, and its value is then
                // discarded. Each branch instead passes on the result of a call with a fixed
                // constant.
                int changed = a0.d_2.b0(1);
                List list = (List) this.first;
                boolean enabled = this.flag;
                Object scheme = this.second;
                Function1 onSelect = (Function1) this.callback;
                SmsScreens.ConversationList(list, enabled, scheme, onSelect, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(1);
                Conversation convo = (Conversation) this.first;
                boolean enabled = this.flag;
                ContactInfo contact = (ContactInfo) this.second;
                Function0 onClick = (Function0) this.callback;
                SmsScreens.ConversationItem(convo, enabled, contact, onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The search branch uses 385 where the other branches use 1, so SearchField
                // receives a different changed value.
                int changed = a0.d_2.b0(385);
                String text = (String) this.first;
                boolean enabled = this.flag;
                MutableState query = (MutableState) this.second;
                Function0 onClear = (Function0) this.callback;
                CallScreenKt.SearchField(text, enabled, query, onClear, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(1);
                Function0 onSecond = (Function0) this.second;
                Function0 onCallback = (Function0) this.callback;
                ScreenHelpersKt.RateAppPrompt(this.flag, (Function0) this.first, onSecond, onCallback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
