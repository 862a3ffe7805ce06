/*
 * Shows a full-screen message dialog that can be closed only with its OK button, and then reports
 * that closing to the fragment that opened it. newInstance stores the message text in the
 * arguments, and initViews puts it in the message view. On OK the dialog dismisses itself and
 * calls the target fragment's onActivityResult with the caller's request code and result code 10.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;

public class SuccessDialog extends BaseDialogFragment {
    @BindView(R.id.dlgSuccess_messageTv)
    AppCompatTextView messageTv;
    @BindView(R.id.dlgSuccess_okBtn)
    AppCompatButton dlgSuccess_okBtn;


    public static SuccessDialog newInstance(String title) {
        SuccessDialog mSuccessDialog = new SuccessDialog();
        mSuccessDialog.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        Bundle argument = new Bundle();
        argument.putString("KEY_MESSAGE", title);
        mSuccessDialog.setArguments(argument);
        return mSuccessDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // -1 is MATCH_PARENT for both dimensions, so the transparent window covers the whole
        // screen.
        window.setLayout(-1, -1);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Cancelling by touching outside and by pressing back are both turned off. The OK button
        // is therefore the only path that reports the close to the target fragment.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        int resId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(resId);

        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // the title divider is not present on every platform version
        }

        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    @Override
    protected void initViews(View view) {
        // requireArguments throws IllegalStateException if the dialog was not built through
        // newInstance. A missing key gives null.
        String message = requireArguments().getString("KEY_MESSAGE");
        messageTv.setText(message);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.success_dialog;
    }

    @OnClick
    public void onClickView(View view) {
        // An IllegalStateException from dismissing or from reporting the result is swallowed, and
        // the click is dropped.
        try {
            switch (view.getId()) {
                case R.id.dlgSuccess_okBtn:
                    dismiss();
                    // The caller must have set a target fragment and a request code. The result
                    // carries no Intent data, only code 10.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 10, null);
                    break;
            }
        } catch (IllegalStateException e) {
        }

    }


    @Override
    public void onStart() {
        Dialog dlg = getDialog();
        Window window = dlg.getWindow();

        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        // The window is centered before super.onStart shows it.
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The fonts are set again on every resume.
        dlgSuccess_okBtn.setTypeface(getRegularTypeface());
        messageTv.setTypeface(getBoldTypeface());

    }
}
