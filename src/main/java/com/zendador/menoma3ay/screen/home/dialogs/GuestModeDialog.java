/*
 * Offers a guest user three choices in a full-screen dialog that cannot be cancelled: continue,
 * sign in, or close. Proceed triggers ServiceActivity's static retry action and then dismisses.
 * Verify opens LoginActivity and finishes the task's activities, and Cancel only dismisses. The
 * window animation follows the locale's direction, chosen by checking for the Arabic language
 * code.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.app.Dialog;
import android.content.Intent;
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
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;

import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.Objects;

public class GuestModeDialog extends BaseDialogFragment {

    @BindView(R.id.header)
    AppCompatTextView headerTV;
    @BindView(R.id.description)
    AppCompatTextView descriptionTV;
    @BindView(R.id.proceed)
    AppCompatButton proceed;
    @BindView(R.id.verify)
    AppCompatButton verify;
    @BindView(R.id.cancel)
    AppCompatButton cancel;


    /**
     * finishAffinity ends this activity and the ones below it with the same affinity, so going
     * back from login does not return here. The custom transition is set before that finish.
     */
    private void openLoginScreen() {
        Intent LoginIntent = new Intent(getActivity(), LoginActivity.class);
        startActivity(LoginIntent);
        requireActivity().overridePendingTransition(R.anim.slide_in_likes_counter,
                R.anim.slide_out_likes_counter);
        requireActivity().finishAffinity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setUpDialogWindow(dialog);

        // setUpDialogWindow made the dialog cancelable. These later calls override that, so a back
        // press or an outside touch cannot close it and only the buttons can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_guest_mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setUpDialogWindow(Dialog dialog) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);


        View dividerView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        try {
            dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException ignored) {
        }



        // requireNonNull throws if LocaleUtils returns no locale. The language "ar" picks the
        // right-to-left animation, and any other language picks the left-to-right one.
        boolean isRtl = Objects.requireNonNull(LocaleUtils.getLocale(requireContext()))
                .getLanguage().equals("ar");

        dialog.getWindow().setWindowAnimations(isRtl ? R.style.DialogAnimationFromRightToLeft : R.style.DialogAnimationFromLeftToRight);

    }

    @OnClick
    void setOnClickListener(View view) {
        // Proceed calls the static ServiceActivity.retryAction, which has to be set by then, and
        // then falls into the dismiss. Verify leaves the dialog open and navigates away.
        switch (view.getId()) {
            case R.id.proceed:
                ServiceActivity.retryAction.onLoadingStarted();
                // falls through to dismiss the dialog
            case R.id.cancel:
                dismiss();
                break;
            case R.id.verify:
                openLoginScreen();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The description gets the bold face and the header and all three buttons get the regular
        // one.
        headerTV.setTypeface(getRegularTypeface());
        descriptionTV.setTypeface(getBoldTypeface());
        proceed.setTypeface(getRegularTypeface());
        verify.setTypeface(getRegularTypeface());
        cancel.setTypeface(getRegularTypeface());

    }

}
