/*
 * Attaches GuestModeDialog's header, description and three buttons to the inflated view, and sends
 * clicks from all three buttons to the dialog's setOnClickListener handler, which switches on the
 * view id. The button views are kept in their own fields so unbind can detach the listeners after
 * the dialog's fields are cleared.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class GuestModeDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    private GuestModeDialog target;
    private View proceedView;
    private View verifyView;
    private View cancelView;

    /**
     * The parent binding runs first. Every lookup throws IllegalStateException if its id is
     * missing or has the wrong type, so the layout must contain all five views.
     */
    public GuestModeDialog_ViewBinding(final GuestModeDialog target, View view) {
        super(target, view);
        this.target = target;
        target.headerTV = Utils.findRequiredViewAsType(view, R.id.header, "field 'headerTV'", AppCompatTextView.class);
        target.descriptionTV = Utils.findRequiredViewAsType(view, R.id.description, "field 'descriptionTV'", AppCompatTextView.class);
        // Each button is found untyped, cast for its field and given its own debouncing listener.
        // Taps arriving before the listener re-enables are dropped, so one tap on Proceed runs the
        // retry action once.
        View view2 = Utils.findRequiredView(view, R.id.proceed, "field 'proceed' and method 'setOnClickListener'");
        target.proceed = Utils.castView(view2, R.id.proceed, "field 'proceed'", AppCompatButton.class);
        this.proceedView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClickListener(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.verify, "field 'verify' and method 'setOnClickListener'");
        target.verify = Utils.castView(view3, R.id.verify, "field 'verify'", AppCompatButton.class);
        this.verifyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClickListener(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.cancel, "field 'cancel' and method 'setOnClickListener'");
        target.cancel = Utils.castView(view4, R.id.cancel, "field 'cancel'", AppCompatButton.class);
        this.cancelView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        GuestModeDialog guestModeDialog = this.target;
        if (guestModeDialog != null) {
            // target is cleared first, so a repeated unbind reaches the IllegalStateException
            // below. The listeners are removed so the buttons stop referencing the dialog, and
            // super.unbind runs last.
            this.target = null;
            guestModeDialog.headerTV = null;
            guestModeDialog.descriptionTV = null;
            guestModeDialog.proceed = null;
            guestModeDialog.verify = null;
            guestModeDialog.cancel = null;
            this.proceedView.setOnClickListener(null);
            this.proceedView = null;
            this.verifyView.setOnClickListener(null);
            this.verifyView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
