/*
 * Confirms logout in a centred dialog and, when confirmed, tears down the signed-in state and
 * returns to login. The base dialog inflates the layout named by getLayoutResId; onCreateDialog
 * adds a window animation, onResume sizes the window to a share of the screen, and onStart applies
 * the base class's typefaces to the four bound views. The logout branch of onClickView finishes
 * the task's activities, signs out of Firebase, resets the stored session values, stops the
 * contact card service, starts LoginActivity and republishes the search shortcut before
 * dismissing.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.session.SessionCleaner;
import com.zendador.menoma3ay.application.services.ContactCardService;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;

import com.zendador.menoma3ay.utils.ShortcutHelper;

public class LogoutDialog extends BaseDialogFragment {
    @BindView(R.id.dlgLogout_titleTv)
    AppCompatTextView dlgLogout_titleTv;
    @BindView(R.id.dlgLogout_descriptionTv)
    AppCompatTextView dlgLogout_descriptionTv;
    @BindView(R.id.dlgLogout_cancelBtn)
    AppCompatButton dlgLogout_cancelBtn;
    @BindView(R.id.dlgLogout_logoutBtn)
    AppCompatButton dlgLogout_logoutBtn;

    public static LogoutDialog newInstance() {
        LogoutDialog fragment = new LogoutDialog();

        return fragment;
    }

    // Publishes the search shortcut, pointing at home or at login
    private void showSearchChooser() {

        Intent searchIntent;
        // With the home shortcut enabled the intent opens HomeActivity with the search extra set;
        // otherwise it opens LoginActivity with no extra.
        if (preferences.isHomeShortcutEnabled()) {
            searchIntent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, getContext(), HomeActivity.class).putExtra(HomeActivity.SHORTCUT_SEARCH_EXTRA, true);
        } else {
            searchIntent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, getContext(), LoginActivity.class);
        }
        // setFlags replaces any flags already on the intent rather than adding to them.
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ShortcutHelper.with(requireContext()).createShortcut("البحث فى منومعاي", "البحث فى منومعاي", R.mipmap.ic_search_round, searchIntent).apply();
    }

    @Override
    public Dialog onCreateDialog(  Bundle savedInstanceState) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }


    @Override
    protected void initViews(View view) {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.logout_dialog;
    }



    @OnClick
    public void onClickView(View view) {
        // requireActivity() throws IllegalStateException once the dialog is no longer attached;
        // the catch below turns such a late click into a no-op.
        try {
            // Cancel only falls through to dismiss(). Ids not listed return before reaching it.
            switch (view.getId()) {
                case R.id.dlgLogout_cancelBtn:
                    break;
                case R.id.dlgLogout_logoutBtn:
                    // finishAffinity only schedules the task's activities to finish, so the
                    // activity stays usable for the rest of this branch, including startActivity.
                    requireActivity().finishAffinity();
                    FirebaseAuth.getInstance().signOut();
                    // Session values are reset to their logged-out form: no user, not logged in,
                    // first launch again, and an empty token and user id.
                    preferences.saveUser(null);
                    preferences.setLoggedIn(false);
                    preferences.setFirstLaunch(true);
                    preferences.setToken("");
                    preferences.setUserId("");
                    new SessionCleaner(getActivity()).clear();
                    Intent intent = new Intent(getActivity(), ContactCardService.class);
                    requireActivity().stopService(intent);

                    startActivity(LoginActivity.getStartIntent(getActivity()));
                    showSearchChooser();
                    break;
                default:
                    return;
            }
            dismiss();
        } catch (IllegalStateException  er){}
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();


        Window window = dialog.getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;
        int height = size.y;

        // 80% of the width by 20% of the height, truncated: a 1080 by 1920 display gives a window
        // of 864 by 384 pixels.
        window.setLayout((int) (width * 0.8), (int) (height * 0.2));
        window.setGravity(Gravity.CENTER);

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The description uses the bold face, while the title and both buttons use the regular
        // one; the base dialog supplies both.
        dlgLogout_titleTv.setTypeface(getRegularTypeface());
        dlgLogout_descriptionTv.setTypeface(getBoldTypeface());
        dlgLogout_cancelBtn.setTypeface(getRegularTypeface());
        dlgLogout_logoutBtn.setTypeface(getRegularTypeface());
    }
}
