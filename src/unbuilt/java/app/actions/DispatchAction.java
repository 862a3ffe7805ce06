package app.actions;

import app.callerid.ui.CallScreenKt;
import app.callerid.ui.SmsScreens;
import app.functions.BinaryFunction;
import app.functions.NullaryFunction;
import app.functions.UnaryFunction;
import app.ui.ScreenHelpersKt;
import com.gartenia.callerid.model.secondnumber.ContactInfo;
import com.gartenia.callerid.model.secondnumber.Conversation;
import java.util.List;
import lang.FunctionType;
import lang.UnitValue;
import runtime.ComposeRuntime;
import runtime.ComposerContext;
import runtime.MutableCell;
import theme.ColorPalette;

/**
 * Composable lambda that renders one of four screens chosen by kind. The first, second and
 * callback fields are stored as Object and cast in each branch. The constructor arguments must
 * therefore match the types that kind expects, or the cast fails at render time.
 */
public final class DispatchAction implements BinaryFunction {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final FunctionType callback;

    public DispatchAction(Object first, boolean flag, Object second, FunctionType callback, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
    }

    /**
     * This constructor always sets kind 3, which falls to the default branch and shows
     * RateUsDialog.
     */
    public DispatchAction(boolean flag, NullaryFunction first, NullaryFunction second, NullaryFunction callback, int unused) {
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
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).intValue();
                // Each branch passes a fixed value through updateChangedFlags as the change flags.
                int changed = ComposeRuntime.updateChangedFlags(1);
                List list = (List) this.first;
                boolean enabled = this.flag;
                ColorPalette scheme = (ColorPalette) this.second;
                UnaryFunction onSelect = (UnaryFunction) this.callback;
                SmsScreens.ConversationList(list, enabled, scheme, onSelect, composer, changed);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(1);
                Conversation convo = (Conversation) this.first;
                boolean enabled = this.flag;
                ContactInfo contact = (ContactInfo) this.second;
                NullaryFunction onClick = (NullaryFunction) this.callback;
                SmsScreens.ConversationItem(convo, enabled, contact, onClick, composer, changed);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).intValue();
                // The search field uses 385 instead of 1. Keep each branch's value when moving
                // code.
                int changed = ComposeRuntime.updateChangedFlags(385);
                String text = (String) this.first;
                boolean enabled = this.flag;
                MutableCell query = (MutableCell) this.second;
                NullaryFunction onClear = (NullaryFunction) this.callback;
                CallScreenKt.SearchField(text, enabled, query, onClear, composer, changed);
                return UnitValue.INSTANCE;
            }
            default: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(1);
                NullaryFunction onSecond = (NullaryFunction) this.second;
                NullaryFunction onCallback = (NullaryFunction) this.callback;
                // RateUsDialog takes the flag first and then the three callbacks, in first,
                // second, callback order.
                ScreenHelpersKt.RateAppPrompt(this.flag, (NullaryFunction) this.first, onSecond, onCallback, composer, changed);
                return UnitValue.INSTANCE;
            }
        }
    }
}
