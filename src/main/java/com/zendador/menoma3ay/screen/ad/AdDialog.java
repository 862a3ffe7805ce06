/*
 * Shows an advertisement image in a full-screen dialog with a transparent background. On a tap it
 * hands the ad link to any app that can view it, then closes. The image URL and the link arrive as
 * the "ad_image" and "url_image" arguments, and initViews reads them before loading the image with
 * Glide. Taps are accepted at once, and no view is reported.
 */
package com.zendador.menoma3ay.screen.ad;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;

public class AdDialog extends BaseDialogFragment {

    /**
     * Both fields are overwritten by readArguments before the image loads or any tap can reach
     * onClick.
     */
    private String adImageUrl = "";
    private String adUrl = "";
    @BindView(R.id.ivAdImage)
    AppCompatImageView ivAdImage;

    /**
     * Returns a dialog with no arguments. Callers must set a bundle with "ad_image" and
     * "url_image" before showing it, or requireArguments throws.
     */
    public static AdDialog newInstance() {
        return new AdDialog();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_ad;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Fills the inherited preferences field and stores the saved login response in presenter.
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();

        // The title-divider lookup may find nothing; the resulting NullPointerException is caught
        // and ignored.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View dividerView = dialog.findViewById(dividerId);
        try {
            dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // The dialog may have no title divider
        }
        return dialog;
    }

    @Override
    protected void initViews(View view) {
        readArguments();
        loadAdImage();
    }

    private void loadAdImage() {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        Glide.with(requireActivity())
                .load(adImageUrl)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.gray).placeholder(R.color.gray))
                .into(ivAdImage);

    }

    private void readArguments() {
        adImageUrl = requireArguments().getString("ad_image");
        adUrl = requireArguments().getString("url_image");
    }

    @OnClick(R.id.ivAdImage)
    public void onClick(View view) {
        try {
            if (isAdded())
                switch (view.getId()) {
                    case R.id.ivAdImage:
                        try {
                            // ACTION_VIEW lets the system pick a handler for the URI. If no
                            // handler exists, the exception is ignored and the dialog still
                            // dismisses.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
                        } catch (ActivityNotFoundException ignored) { }
                        dismiss();
                        break;
                }
        } catch (IllegalStateException e) {
            // Do nothing
        }
    }

}
