/*
 * A full-screen, non-cancellable dialog that LanguagesActivity shows when languages cannot be
 * loaded. The retry card calls the RetryListener the activity registers, and the cancel card
 * closes the host activity and those below it in the task. The layout comes from getLayoutResId
 * through BaseDialogFragment, and typefaces are applied in onResume once the views are bound.
 */
package com.zendador.menoma3ay.screen.languages.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;

public class NoInternetConnectionDialog extends BaseDialogFragment {

    @BindView(R.id.loginRequiredDialogHeader)
    AppCompatTextView loginRequiredDialogHeader;
    @BindView(R.id.loginRequiredDialogDescription)
    AppCompatTextView loginRequiredDialogDescription;

    @BindView(R.id.cancelTv)
    AppCompatTextView cancelTv;
    @BindView(R.id.tvTryAgain)
    AppCompatTextView tvTryAgain;

    @BindView(R.id.loginRequiredDialogGoogleplay)
    AppCompatTextView loginRequiredDialogGoogleplay;
    @BindView(R.id.loginRequiredTV)
    AppCompatTextView goToSettings;

    /**
     * Registered by the activity before the dialog is shown; while it is null, the retry card does
     * nothing.
     */
    private RetryListener retryListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Full width and height with a transparent background, so the layout draws its own card
        // over a see-through window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back nor an outside touch closes it, so the user has to choose retry or cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Looks up the platform title divider by name. Where the dialog has no such view the
        // lookup gives null, the call below throws NullPointerException, and that is caught so the
        // dialog is left as it is.
        View dividerId = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        try {
            dividerId.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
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
        return R.layout.dialog_network;
    }

    void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
        void onRetry();
    }

    @OnClick({R.id.dlgLoginCardCancel, R.id.dlgLoginCardLogin})
    public void onClickView(View v) {

        try {
            // Clicks after the fragment is detached are ignored, since there is no activity left
            // to act on.
            if (!isAdded()) return;
            switch (v.getId()) {
                case R.id.dlgLoginCardCancel:
                    // finishAffinity closes the host activity and the activities below it in the
                    // task.
                    getActivity().finishAffinity();
                    break;
                case R.id.dlgLoginCardLogin:
                    // The listener decides what a retry means; in LanguagesActivity it dismisses
                    // this dialog and fetches again.
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                    break;
            }

        } catch (IllegalStateException ignored) {
        }

    }

    @Override
    public void onStart() {

        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Centres the window before super.onStart, which is where the dialog is shown.
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied in onResume, after the views are bound, and again each time the dialog returns
        // to the foreground.
        loginRequiredDialogHeader.setTypeface(getRegularTypeface());
        cancelTv.setTypeface(getRegularTypeface());

        loginRequiredDialogDescription.setTypeface(getBoldTypeface());
        goToSettings.setTypeface(getBoldTypeface());

        tvTryAgain.setTypeface(getRegularTypeface());
        loginRequiredDialogGoogleplay.setTypeface(getBoldTypeface());
    }


}
