/*
 * Binds NoInternetConnectionDialog's text views and its two clickable cards, then undoes both. The
 * constructor calls super first for the base dialog bindings, then finds each field's view by id.
 * It wires both the retry card and the cancel card to the dialog's single onClickView, which tells
 * them apart by view id. unbind nulls the fields, detaches both listeners and then unbinds the
 * base part, and it can run only once.
 */
package com.zendador.menoma3ay.screen.languages.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class NoInternetConnectionDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * Non-null until unbind runs; a second call relies on seeing it null.
     */
    private NoInternetConnectionDialog target;

    /**
     * Both card views are kept so unbind can remove their listeners.
     */
    private View loginButtonView;
    private View cancelButtonView;

    public NoInternetConnectionDialog_ViewBinding(NoInternetConnectionDialog target, View source) {
        super(target, source);

        this.target = target;

        target.loginRequiredDialogHeader = Utils.findRequiredViewAsType(source, R.id.loginRequiredDialogHeader, "field 'loginRequiredDialogHeader'", AppCompatTextView.class);
        target.loginRequiredDialogDescription = Utils.findRequiredViewAsType(source, R.id.loginRequiredDialogDescription, "field 'loginRequiredDialogDescription'", AppCompatTextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", AppCompatTextView.class);
        target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tvTryAgain, "field 'tvTryAgain'", AppCompatTextView.class);
        target.loginRequiredDialogGoogleplay = Utils.findRequiredViewAsType(source, R.id.loginRequiredDialogGoogleplay, "field 'loginRequiredDialogGoogleplay'", AppCompatTextView.class);
        // The view with id loginRequiredTV is bound to the field goToSettings, so the id and the
        // field name differ.
        target.goToSettings = Utils.findRequiredViewAsType(source, R.id.loginRequiredTV, "field 'goToSettings'", AppCompatTextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.dlgLoginCardLogin, "method 'onClickView'");
        loginButtonView = view;
        // The debouncing listener drops clicks that arrive right after one it has just handled, so
        // a double tap triggers a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });

        // Same handler as the retry card; onClickView's switch on the id decides between finishing
        // and retrying.
        view = Utils.findRequiredView(source, R.id.dlgLoginCardCancel, "method 'onClickView'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NoInternetConnectionDialog target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginRequiredDialogHeader = null;
        target.loginRequiredDialogDescription = null;
        target.cancelTv = null;
        target.tvTryAgain = null;
        target.loginRequiredDialogGoogleplay = null;
        target.goToSettings = null;

        // Detaching both listeners stops the cards from calling into a dialog whose fields are now
        // null.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        // The base bindings are cleared last, after this class's own views and listeners.
        super.unbind();
    }
}
