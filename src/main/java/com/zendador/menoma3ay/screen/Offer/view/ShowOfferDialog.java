/*
 * Shows one offer image in a full-screen dialog with a transparent background, reports the view
 * through OfferPresenter, and opens ServiceActivity when the image is tapped. onCreateDialog
 * stores the login response in presenter, and trackOfferView later reads the user id and token
 * from it. initViews runs readArguments before loadOfferImage, so the URL is set when Glide
 * starts. loadOfferImage also posts a 1500 ms delay, after which offerClickable turns true;
 * onClick ignores every tap until then.
 */
package com.zendador.menoma3ay.screen.Offer.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.zendador.menoma3ay.screen.offers.presenter.OfferPresenter;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;

public class ShowOfferDialog extends BaseDialogFragment implements OfferView {

    private String offerImageUrl = "";
    /**
     * Read only by onClick. It stays false until the runnable posted in loadOfferImage runs, so
     * taps during the first 1500 ms are dropped.
     */
    private boolean offerClickable = false;
    @BindView(R.id.dlgOfferIvOffer)
    AppCompatImageView dlgOfferIvOffer;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_show_offer;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Static AppCompat switch: once set, vector drawables load from resources for the whole
        // process, not just for this dialog.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Fills the inherited preferences and presenter fields. presenter must be set here because
        // trackOfferView reads its user id and token.
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();

        // getIdentifier resolves the platform title divider by name. When the dialog has no such
        // view, dividerView is null and the catch below swallows the resulting exception.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View dividerView = dialog.findViewById(dividerId);
        try {
            dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // The dialog may have no title divider
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimationPopup);

        return dialog;
    }

    @Override
    protected void initViews(View view) {
        readArguments();
        loadOfferImage();
        trackOfferView();

    }

    private void loadOfferImage() {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // The disk cache keeps all data variants. The gray color shows while the image loads and
        // replaces it if the load fails.
        Glide.with(requireActivity())
                .load(offerImageUrl)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.gray).placeholder(R.color.gray))
                .into(dlgOfferIvOffer);

        // The offer only reacts to clicks after a short delay
        new Handler().postDelayed(() -> {
            enableOfferClick();
        }, 1500);
    }

    private void readArguments() {
        // requireArguments throws IllegalStateException when the dialog was created without an
        // arguments bundle.
        offerImageUrl = requireArguments().getString("offer_image");

    }

    private void trackOfferView() {
        new OfferPresenter(this).sendOfferView(
                String.valueOf(presenter.getUserId()),
                presenter.getToken());
    }

    private void enableOfferClick() {
        offerClickable = true;
    }

    /**
     * Acts only when offerClickable is true and the fragment is still added. startActivity and
     * dismiss throw IllegalStateException if the fragment detaches meanwhile; that exception is
     * swallowed, so the tap just does nothing.
     */
    @OnClick(R.id.dlgOfferIvOffer)
    public void onClick(View view) {
        if (offerClickable) {
            try {
                if (isAdded())
                    switch (view.getId()) {
                        case R.id.dlgOfferIvOffer:
                            startActivity(new Intent(getActivity(),
                                    ServiceActivity.class)
                                    .putExtra("showOffer", 1)
                            );
                            dismiss();
                            break;
                    }
            } catch (IllegalStateException e) {
                // Do nothing
            }
        }
    }

}
