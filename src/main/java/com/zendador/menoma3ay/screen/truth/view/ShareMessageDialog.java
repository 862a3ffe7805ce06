/*
 * Full-screen dialog that shows one message and lets the user delete, copy or share it, or cancel.
 * The message travels in the fragment arguments. initViews reads it back into a quoted display
 * text and into a separate layout that is used for the share image. Sharing captures that layout
 * with ScreenCapture, writes it to image.png in the cache's images folder, and sends it through a
 * FileProvider content URI in a chooser. Window size, background and cancel rules are set in
 * onCreateDialog and again in onActivityCreated, where the animation is also chosen by whether the
 * locale is Arabic.
 */
package com.zendador.menoma3ay.screen.truth.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;

import com.zendador.menoma3ay.utils.MessageActionListener;
import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.ScreenCapture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class ShareMessageDialog extends BaseDialogFragment {


    @BindView(R.id.dlgShareMessageTvMessage)
    AppCompatTextView dlgShareMessageTvMessage;

    @BindView(R.id.fragTruthRlScreenShoot)
    RelativeLayout fragTruthRlScreenShoot;

    @BindView(R.id.fragTruthTvMsgScreenShoot)
    AppCompatTextView fragTruthTvMsgScreenShoot;

    @BindView(R.id.dlgRedeemTvYes)
    AppCompatTextView dlgRedeemTvYes;

    @BindView(R.id.share)
    AppCompatTextView shareTV;

    @BindView(R.id.deleteTV)
    AppCompatTextView deleteTV;

    @BindView(R.id.cancelTV)
    AppCompatTextView cancelTV;

    /**
     * Set in initViews from the arguments. Copy uses it as both the clip label and the clip text.
     */
    private String message;
    private MessageActionListener listener;



    /**
     * Puts data on the system clipboard as plain text and confirms with a short toast.
     * requireActivity throws IllegalStateException when the fragment is detached, and onClick
     * swallows that.
     */
    private void copyToClipboard(String label, String data) {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, data);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), getString(R.string.message_copied), Toast.LENGTH_SHORT).show();
    }

    /**
     * The message goes into the fragment arguments under "message", so a recreated dialog still
     * shows it. The listener exists only in its field and is present only when the dialog is
     * created through this constructor.
     */
    @SuppressLint("ValidFragment")
    ShareMessageDialog(String msg, MessageActionListener messageListener) {

        Bundle args = new Bundle();
        args.putString("message", msg);
        setArguments(args);
        this.listener = messageListener;
    }

    /**
     * Used by the framework when it recreates the dialog, with the saved arguments. No listener
     * is set then, so delete only closes the dialog.
     */
    public ShareMessageDialog() {
    }

    /**
     * Makes the window fill its parent with a transparent background, cancellable by back or by an
     * outside touch. It also loads the stored login response into the inherited presenter field.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);//dialog can be dismissed if touched outside it
        dialog.setCancelable(true);
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();

        // Looks up the platform title divider by name. If it is absent, divider is null and the
        // caught NullPointerException leaves nothing to recolor.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider",
                null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException exception) {
        }
        // Replaced in onActivityCreated by a direction-specific animation.
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }

    @Override
    protected void initViews(View root) {
        // requireArguments throws IllegalStateException when no arguments were set. The visible
        // text is wrapped in double quotes, while the screenshot layout gets the bare message, so
        // the shared image carries no quotes.
        message = requireArguments().getString("message");
        dlgShareMessageTvMessage.setText("\"" + message + "\"");
        fragTruthTvMsgScreenShoot.setText(message);

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share_message;
    }

    /**
     * Writes the bitmap as PNG to images/image.png under the cache dir, truncating the previous
     * share; quality 100 has no effect on lossless PNG. mkdirs simply returns false when the
     * folder already exists. An IOException is only printed, and shareImage still runs afterwards.
     */
    private void saveBitmap(Bitmap bitmap){
        try {
            File file = new File(requireActivity().getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream stream = new FileOutputStream(file + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow saveBitmap because it reads the same path. The authority string must match a
     * FileProvider configured for the app, or getUriForFile throws IllegalArgumentException.
     */
    private void shareImage(){
        File imagePath = new File(requireActivity().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        Uri contentUri = FileProvider.getUriForFile(requireActivity(), "com.zendador.menoma3ay", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Gives the chosen app temporary read access to the content URI, and the MIME type
            // comes from the content resolver.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, requireActivity().getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    /**
     * Repeats the window setup from onCreateDialog once the activity exists. It then overrides the
     * animation: Arabic uses the right-to-left one, and every other language the left-to-right
     * one.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);//dialog can be dismissed if touched outside it
        dialog.setCancelable(true);
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();

        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider",
                null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException exception) {
        }


        boolean fromRightToLeft = LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar");
        dialog.getWindow().setWindowAnimations(fromRightToLeft ? R.style.DialogAnimationFromRightToLeft :
                R.style.DialogAnimationFromLeftToRight);
    }

    /**
     * needsFrequentBehav marks the cases that keep the dialog open: share and any unlisted id.
     * Delete calls the listener only if one was passed in, then dismisses like copy and cancel do.
     * An IllegalStateException from any branch is swallowed, which also skips the dismiss.
     */
    @OnClick
    void onClick(View view) {
        boolean needsFrequentBehav = false;
        try {
            switch (view.getId()) {
                case R.id.dlgShareMessageCardDelete:
                    if (listener != null)
                        listener.onDeleteMessage();
                    break;
                case R.id.dlgShareMessageCardCopy:
                    copyToClipboard(message, message);
                    break;
                case R.id.dlgShareMessageCardShare:
                    // Capture, save and share run in order on the click's thread, so the chooser
                    // receives the file just written.
                    saveBitmap(ScreenCapture.getInstance().capture(fragTruthRlScreenShoot));
                    shareImage();
                    needsFrequentBehav = true;
                    break;
                case R.id.dlgShareMessageCardCancel:
                    break;
                default:
                    needsFrequentBehav = true;
                    break;
            }
            if (!needsFrequentBehav)
                dismiss();
        } catch (IllegalStateException exception) {
        }

    }

    /**
     * Fonts are reapplied on every resume, when the bound views are available.
     */
    @Override
    public void onResume() {
        super.onResume();
        fragTruthTvMsgScreenShoot.setTypeface(getRegularTypeface());
        dlgRedeemTvYes.setTypeface(getRegularTypeface());
        shareTV.setTypeface(getRegularTypeface());
        deleteTV.setTypeface(getRegularTypeface());
        dlgShareMessageTvMessage.setTypeface(getRegularTypeface());
        cancelTV.setTypeface(getRegularTypeface());
    }
}
