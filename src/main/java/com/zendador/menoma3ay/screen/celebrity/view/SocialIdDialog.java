/*
 * Shows a small centered dialog that asks for a social account id under a caller-supplied title,
 * and reports the entered id to the rest of the app as a broadcast. newInstance packs the title
 * and an image id into the fragment arguments, and initViews reads them back and shows the title.
 * Pressing add with non-empty text broadcasts the id, title and image id and closes the dialog.
 * Empty text highlights the field instead, and cancel just closes it. The soft keyboard is hidden
 * after either button.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.constants.BroadcastKeys;
import com.zendador.menoma3ay.base.BaseDialogFragment;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils2;

public class SocialIdDialog extends BaseDialogFragment {
    @BindView(R.id.dlgSocialId_titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.dlgSocialId_userIdEt)
    AppCompatEditText userIdEt;
    @BindView(R.id.dlgSocialId_descTv)
    AppCompatTextView dlgSocialId_descTv;
    @BindView(R.id.dlgSocialId_cancelBtn)
    AppCompatButton dlgSocialId_cancelBtn;
    @BindView(R.id.dlgSocialId_addBtn)
    AppCompatButton dlgSocialId_addBtn;

    /**
     * These defaults hold only until loadArguments runs. getString then replaces the title with
     * null if the bundle has no "title" key, and getInt gives 0 for a missing image id.
     */
    private String dialogTitle = "social";
    private int imageId = 0;

    /**
     * Must run after newInstance has set the arguments, because requireArguments throws
     * IllegalStateException when there are none.
     */
    private void loadArguments() {
        dialogTitle = requireArguments().getString("title");
        imageId = requireArguments().getInt("ImageID");
    }

    public static SocialIdDialog newInstance(String dialogTitle, int imageID) {
        SocialIdDialog socialIdDialog = new SocialIdDialog();
        socialIdDialog.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);

        Bundle argument = new Bundle();
        argument.putString("title", dialogTitle);
        argument.putInt("ImageID", imageID);
        socialIdDialog.setArguments(argument);

        return socialIdDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // -2 is WRAP_CONTENT for both width and height, so the window takes the size of the dialog
        // layout.
        window.setLayout(-2, -2);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // The divider id is looked up by name at runtime, and getIdentifier returns 0 when no such
        // resource exists.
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
        loadArguments();
        titleTv.setText(dialogTitle);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.social_id_dialog;
    }

    @OnClick({R.id.dlgSocialId_cancelBtn, R.id.dlgSocialId_addBtn})
    public void onClickView(View view) {
        // An IllegalStateException, such as requireActivity on a detached fragment, is swallowed,
        // so a click that arrives while the fragment is being torn down does nothing instead of
        // crashing.
        try {
            switch (view.getId()) {

                case R.id.dlgSocialId_cancelBtn:
                    KeyboardUtils2.hideKeyboard(getActivity(), userIdEt);
                    dismiss();
                    break;

                case R.id.dlgSocialId_addBtn:
                    // getText can return null on an EditText, so it is checked before toString.
                    // Text made only of spaces is not empty here and is sent as it is.
                    if (userIdEt.getText() != null && !userIdEt.getText().toString().isEmpty()) {
                        // The broadcast goes out before dismiss, while the fragment is still
                        // attached, because sendResult needs requireActivity.
                        sendResult();
                        KeyboardUtils2.hideKeyboard(getActivity(), userIdEt);
                        dismiss();
                    } else
                        FontUtils.highlightField(userIdEt);
                    break;
            }

            // Runs after every click, including the empty-field branch, so the keyboard is hidden
            // even when the dialog stays open.
            KeyboardUtils2.hideKeyboard(getActivity(), userIdEt);
        } catch (IllegalStateException e) {
        }
    }

    // Broadcasts the entered id together with the title and image id
    private void sendResult() {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(BroadcastKeys.KEY_SOCIAL_ID, userIdEt.getText().toString());
        bundle.putString((BroadcastKeys.KEY_SOCIAL_TITLE), dialogTitle);
        bundle.putInt((BroadcastKeys.KEY_SOCIAL_IMAGE_ID), imageId);
        // Receivers of ACTION_SOCIAL_ID must read the nested bundle stored under the "bundle"
        // extra, not top-level extras.
        result.putExtra("bundle", bundle);
        result.setAction(BroadcastKeys.ACTION_SOCIAL_ID);
        requireActivity().sendBroadcast(result);
    }

    @Override
    public void onStart() {
        Dialog dlg = getDialog();
        Window window = dlg.getWindow();

        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        // The gravity is set before super.onStart shows the window, so the dialog appears
        // centered.
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fonts are set again on every resume and come from the base class helpers.
        titleTv.setTypeface(getRegularTypeface());
        userIdEt.setTypeface(getRegularTypeface());
        dlgSocialId_descTv.setTypeface(getBoldTypeface());

        dlgSocialId_cancelBtn.setTypeface(getRegularTypeface());
        dlgSocialId_addBtn.setTypeface(getRegularTypeface());
    }

}
