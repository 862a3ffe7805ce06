/*
 * Connects DeleteLogDialog's message text and its two buttons to the inflated view, and wires both
 * buttons to the dialog's single onClick handler. The button views are kept so unbind can detach
 * their listeners, and the parent binding handles whatever BaseDialogFragment binds.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class DeleteLogDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    private DeleteLogDialog target;
    /**
     * cancelView and yesView hold the button views apart from the target's fields, so unbind can
     * still detach their listeners after those fields are nulled.
     */
    private View cancelView;
    private View yesView;


    public DeleteLogDialog_ViewBinding(final DeleteLogDialog target, View view) {
        super(target, view);
        this.target = target;
        target.dlgRedeemTvMessage = Utils.findRequiredViewAsType(view, R.id.dlgRedeemTvMessage, "field 'dlgRedeemTvMessage'", AppCompatTextView.class);
        // findRequiredView followed by castView keeps the untyped view for the listener while the
        // typed view goes into the field. A missing id or a wrong type throws
        // IllegalStateException.
        View view2 = Utils.findRequiredView(view, R.id.dlgDeleteCardCancel, "field 'dlgDeleteCardCancel' and method 'onClick'");
        target.dlgDeleteCardCancel = Utils.castView(view2, R.id.dlgDeleteCardCancel, "field 'dlgDeleteCardCancel'", AppCompatButton.class);
        this.cancelView = view2;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap reaches onClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.dlgDeleteCardYes, "field 'dlgDeleteCardYes' and method 'onClick'");
        target.dlgDeleteCardYes = Utils.castView(view3, R.id.dlgDeleteCardYes, "field 'dlgDeleteCardYes'", AppCompatButton.class);
        this.yesView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override 
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteLogDialog deleteLogDialog = this.target;
        if (deleteLogDialog != null) {
            this.target = null;
            deleteLogDialog.dlgRedeemTvMessage = null;
            deleteLogDialog.dlgDeleteCardCancel = null;
            deleteLogDialog.dlgDeleteCardYes = null;
            // Removing the listeners drops the anonymous classes' reference to the dialog. A
            // repeated unbind throws because target is already null.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.yesView.setOnClickListener(null);
            this.yesView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
