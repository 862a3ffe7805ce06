/*
 * Shows a full-screen confirmation dialog for a delete action and reports a Yes press to a
 * listener supplied by the caller before closing. BaseDialogFragment supplies the preferences and
 * presenter fields and the typefaces. This class picks the layout, styles the window and routes
 * both buttons through one click handler, so setListener has to be called before the dialog can be
 * confirmed.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;

public class DeleteLogDialog extends BaseDialogFragment {

    /**
     * Set through setListener. onClick calls it with no null check, so it must be non-null before
     * Yes is pressed.
     */
    private DeleteConfirmListener listener;

    @BindView(R.id.dlgRedeemTvMessage)
    AppCompatTextView dlgRedeemTvMessage;
    @BindView(R.id.dlgDeleteCardCancel)
    AppCompatButton dlgDeleteCardCancel;
    @BindView(R.id.dlgDeleteCardYes)
    AppCompatButton dlgDeleteCardYes;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The window fills the screen and its background is made transparent, so only the inflated
        // layout is visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();


        // getIdentifier resolves the platform divider id by name. When that id or view is absent,
        // findViewById yields null and the caught NullPointerException leaves the dialog
        // unchanged.
        View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        try {
            dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException ignored) {
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);


        return dialog;
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_delete_confirm;
    }

    public void setListener(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick
    public void onClick(View view) {

        // Yes notifies the listener first and then shares Cancel's dismiss call. Any other view id
        // does nothing.
        switch (view.getId()) {
            case R.id.dlgDeleteCardYes:
                listener.onConfirm();
                // intentionally no break here
            case R.id.dlgDeleteCardCancel:
                dismiss();
                break;

        }
    }

    public interface DeleteConfirmListener {
        void onConfirm();

        /**
         * A default no-op, so an implementer only has to provide onConfirm.
         */
        default void onDialogCancelled() {
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start reapplies the base class's regular typeface to the message and to both
        // buttons.
        dlgRedeemTvMessage.setTypeface(getRegularTypeface());
        dlgDeleteCardYes.setTypeface(getRegularTypeface());
        dlgDeleteCardCancel.setTypeface(getRegularTypeface());

    }
}
