/*
 * One-argument callback that takes an SmsMessage and appends it to the shared message list unless
 * it is scheduled. It then resets the surrounding SMS form state to empty. Both kinds run
 * identical steps, so kind does not change the outcome.
 */
package app.actions;

import app.callerid.ui.SmsScreens;
import app.functions.UnaryFunction;
import com.gartenia.callerid.model.secondnumber.SmsMessage;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SmsResetAction implements UnaryFunction {
    public final int kind;
    public final SnapshotStateList messages;
    public final MutableState statusText;
    public final MutableIntState loadingState;
    public final MutableState errorText;
    public final MutableIntState countState;
    public final MutableIntState pageState;
    public final MutableIntState selectionState;
    public final MutableState resultFlag;

    public SmsResetAction(SnapshotStateList messageList, MutableState statusCell, MutableIntState loadingHolder, MutableState errorCell, MutableIntState countHolder, MutableIntState pageHolder, MutableIntState selectionHolder, MutableState resultCell, int kind) {
        this.kind = kind;
        this.messages = messageList;
        this.statusText = statusCell;
        this.loadingState = loadingHolder;
        this.errorText = errorCell;
        this.countState = countHolder;
        this.pageState = pageHolder;
        this.selectionState = selectionHolder;
        this.resultFlag = resultCell;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SmsMessage msg = (SmsMessage) obj;
        switch (kind) {
            case 0:
                // A null argument is added to the list as is, because the scheduled check runs
                // only on non-null messages. A scheduled message is kept out of the list but still
                // triggers the reset.
                if (msg == null || !msg.isScheduled()) {
                    this.messages.add(msg);
                }
                // The two text cells go back to empty strings and the four int holders go to 0
                // through the SmsScreens setters. The result flag is cleared last.
                this.statusText.setValue("");
                SmsScreens.setLoadingState(this.loadingState, 0);
                this.errorText.setValue("");
                SmsScreens.setCountState(this.countState, 0);
                SmsScreens.setPageState(this.pageState, 0);
                SmsScreens.setSelectionState(this.selectionState, 0);
                this.resultFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default: {
                // Same steps as kind 0: the message is added unless it is scheduled, and the whole
                // form state is reset.
                if (msg == null || !msg.isScheduled()) {
                    this.messages.add(msg);
                }
                this.statusText.setValue("");
                SmsScreens.setLoadingState(this.loadingState, 0);
                this.errorText.setValue("");
                SmsScreens.setCountState(this.countState, 0);
                SmsScreens.setPageState(this.pageState, 0);
                SmsScreens.setSelectionState(this.selectionState, 0);
                this.resultFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
