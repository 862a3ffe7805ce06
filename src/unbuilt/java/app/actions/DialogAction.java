/*
 * Two-argument composable wrapper that holds two texts, a label, an enabled flag and three
 * callbacks, and forwards them to a composable when invoked with a composer and an int. The
 * constructor used sets kind: one argument order gives kind 0 and renders
 * SmsScreens.ContactHeader, the other gives kind 1 and renders UiHelpers.ConfirmationDialog. Both
 * targets receive the same values in the same order.
 */
package app.actions;

import app.callerid.ui.SmsScreens;
import app.functions.BinaryFunction;
import app.functions.NullaryFunction;
import app.ui.support2.UiHelpers;
import lang.UnitValue;
import runtime.ComposeRuntime;
import runtime.ComposerContext;

public final class DialogAction implements BinaryFunction {
    public final int kind;
    public final String firstText;
    public final String secondText;
    public final NullaryFunction onConfirm;
    public final NullaryFunction onCancel;
    public final NullaryFunction onDismiss;
    public final String label;
    public final boolean enabled;

    /**
     * This constructor takes the callbacks before the label and sets kind 1, which invoke treats
     * as the confirmation dialog.
     */
    public DialogAction(String firstText, String secondText, NullaryFunction onConfirm, NullaryFunction onCancel, NullaryFunction onDismiss, String label, boolean enabled, int unused) {
        this.kind = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.label = label;
        this.enabled = enabled;
    }

    /**
     * This constructor takes the label and enabled flag before the callbacks and sets kind 0, the
     * contact header branch.
     */
    public DialogAction(String firstText, String secondText, String label, boolean enabled, NullaryFunction onConfirm, NullaryFunction onCancel, NullaryFunction onDismiss, int unused) {
        this.kind = 0;
        this.firstText = firstText;
        this.secondText = secondText;
        this.label = label;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).intValue();
                // The int argument is unboxed and discarded, and changed comes from
                // updateChangedFlags with a fixed 1.
                int changed = ComposeRuntime.updateChangedFlags(1);
                String firstText = this.firstText;
                String secondText = this.secondText;
                String label = this.label;
                boolean enabled = this.enabled;
                // changed and the composer come first, then the three callbacks, then the two
                // texts, the label and the enabled flag.
                SmsScreens.ContactHeader(changed, composer, this.onConfirm, this.onCancel, this.onDismiss, firstText, secondText, label, enabled);
                return UnitValue.INSTANCE;
            }
            default: {
                ComposerContext composer = (ComposerContext) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(1);
                String firstText = this.firstText;
                String secondText = this.secondText;
                String label = this.label;
                boolean enabled = this.enabled;
                UiHelpers.ConfirmationDialog(changed, composer, this.onConfirm, this.onCancel, this.onDismiss, firstText, secondText, label, enabled);
                return UnitValue.INSTANCE;
            }
        }
    }
}
