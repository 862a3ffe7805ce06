/*
 * Dialog that tells the user a login is needed and offers to open LoginActivity or to cancel.
 * Clicks on the two card views reach onCLick through LoginRequiredDialog_ViewBinding. Login
 * dismisses the dialog, then starts LoginActivity with the extra "bundle_from_settings" set to
 * true. onStart applies typefaces to the four bound text views before the base onStart runs.
 */
package com.zendador.menoma3ay.screen.truth.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;

public class LoginRequiredDialog extends BaseDialogFragment {

    @BindView(R.id.loginRequiredDialogHeader)
    AppCompatTextView loginRequiredDialogHeader;

    @BindView(R.id.loginRequiredDialogDescription)
    AppCompatTextView loginRequiredDialogDescription;

    @BindView(R.id.cancelTv)
    AppCompatTextView cancelTv;

    @BindView(R.id.loginRequiredTV)
    AppCompatTextView loginRequiredTV;

    /**
     * Empty: no view state is set here, and typefaces are applied in onStart.
     */
    @Override
    protected void initViews(View root) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_login_required;
    }

    /**
     * The handled ids are wired in the generated binding. Any IllegalStateException, for example
     * from requireActivity when the fragment is detached, is swallowed, so the click then does
     * nothing.
     */
    @OnClick
    public void onCLick(View view) {
        try {
            switch (view.getId()) {
                case R.id.dlgLoginCardLogin:
                    openLoginScreen();
                    break;

                case R.id.dlgLoginCardCancel:
                    dismiss();
                    break;
            }
        } catch (IllegalStateException exception) {
        }
    }

    private void openLoginScreen() {
        dismiss();
        Intent loginIntent = new Intent(requireActivity(), LoginActivity.class);
        loginIntent.putExtra("bundle_from_settings", true);
        startActivity(loginIntent);
    }

    /**
     * The views are bound by this point, so the fonts are set before super.onStart shows the
     * dialog.
     */
    @Override
    public void onStart() {
        loginRequiredDialogHeader.setTypeface(getRegularTypeface());
        loginRequiredDialogDescription.setTypeface(getBoldTypeface());
        cancelTv.setTypeface(getRegularTypeface());
        loginRequiredTV.setTypeface(getRegularTypeface());
        super.onStart();
    }
}
