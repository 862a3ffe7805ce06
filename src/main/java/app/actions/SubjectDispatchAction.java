/*
 * Two-argument composable wrapper that, when given a Composer and an int, renders one item or list
 * composable picked by kind. It passes a stored subject, a Boolean flag and a callback. Each
 * branch casts subject and callback to the types its target needs, so each constructor call must
 * pair the right kind with matching values, or invoke throws a ClassCastException. The second
 * constructor fixes kind 5 for call log rows.
 */
package app.actions;

import app.callerid.ui.CallScreenKt;
import app.callerid.ui.ScreenUtils;
import app.callerid.ui.SecondNumberScreensKt;
import app.functions.BinaryFunction;
import kotlin.jvm.functions.Function0;
import app.functions.UnaryFunction;
import app.ui.ImageUploads;
import app.ui.ScreenHelpersKt;
import app.ui.screens.ComposeHelpers;
import com.gartenia.callerid.model.secondnumber.CallLog;
import com.gartenia.callerid.model.secondnumber.ContactInfo;
import com.gartenia.callerid.model.secondnumber.Country2ndNum;
import com.gartenia.callerid.model.secondnumber.SmsMessage;
import com.gartenia.callerid.model.secondnumber.StartNumber;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SubjectDispatchAction implements BinaryFunction {
    /**
     * kind 0 to 6 select, in order, the message bubble, contact item, start-number item, country
     * item, image list, call log row and feature box.
     */
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object callback;

    /**
     * General constructor. subject and callback must suit the branch kind selects, for example a
     * MutableState subject for the default branch.
     */
    public SubjectDispatchAction(Object subject, boolean flag, Object callback, int unused, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.callback = callback;
    }

    /**
     * Sets kind to 5, so invoke renders a CallLogRow with this call and its click callback.
     */
    public SubjectDispatchAction(boolean flag, CallLog subject, UnaryFunction callback, int unused) {
        this.kind = 5;
        this.flag = flag;
        this.subject = subject;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int argument is unboxed and dropped. The changed value comes instead from a
                // call with a fixed constant, which is 1 in the single-item branches.
                int changed = a0.d_2.b0(1);
                // Kinds 0 to 3 cast the callback to Function0, so the stored callback for those
                // kinds must take no arguments.
                app.callerid.ui.MessageBubbleKt.MessageBubble((SmsMessage) this.subject, this.flag, (Function0) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(1);
                SecondNumberScreensKt.ContactListItem((ContactInfo) this.subject, this.flag, (Function0) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(1);
                ScreenHelpersKt.StartNumberItem((StartNumber) this.subject, this.flag, (Function0) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(1);
                ScreenHelpersKt.SecondNumberCountryItem((Country2ndNum) this.subject, this.flag, (Function0) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The image list, call log and feature box branches use 385 instead of 1 for that
                // constant.
                int changed = a0.d_2.b0(385);
                ArrayList images = (ArrayList) this.subject;
                boolean enabled = this.flag;
                UnaryFunction onDelete = (UnaryFunction) this.callback;
                ImageUploads.ImageList(images, enabled, onDelete, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(385);
                CallLog call = (CallLog) this.subject;
                boolean enabled = this.flag;
                UnaryFunction onCallClick = (UnaryFunction) this.callback;
                // CallLogRow takes the flag before the call, the reverse of the field order, and
                // the callback is cast to Function1 to match its parameter.
                app.ui.CallLogRowKt.CallLogRow(enabled, call, (kotlin.jvm.functions.Function1) onCallClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(385);
                List options = (List) this.subject;
                boolean enabled = this.flag;
                BinaryFunction onItemClick = (BinaryFunction) this.callback;
                // The stored two-argument callback is cast to Function2 before it is passed to
                // FeatureBox.
                ComposeHelpers.FeatureBox(options, enabled, (kotlin.jvm.functions.Function2) onItemClick, composer, changed);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 6 lands here. In this branch the callback field holds a
            // Modifier, not a function.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = a0.d_2.b0(1);
                MutableState phone = (MutableState) this.subject;
                boolean enabled = this.flag;
                Modifier modifier = (Modifier) this.callback;
                CallScreenKt.PhoneNumberScaffold(phone, enabled, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
