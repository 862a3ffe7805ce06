/*
 * Shows one business entity in a full-screen dialog. It reads the entity from the arguments, fills
 * the name, first image and rating, then asks its presenter for details and puts the returned
 * description into the summary with clickable links. onStart, and onHiddenChanged when the dialog
 * is shown again, each run bindEntity, createPresenter and loadEntityDetails in that order,
 * because loading needs the entityId set by binding and the presenter just made. The response
 * comes back through onEntityDetailsLoaded. Ads load in onStart only when preferences enable them.
 */
package com.zendador.menoma3ay.screen.BusinessEntityDetails.view;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.entity.model.BusinessEntity;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.details.presenter.EntityDetailsPresenter;
import com.zendador.menoma3ay.screen.details.presenter.EntityDetailsPresenterImpl;
import com.zendador.menoma3ay.screen.home.fragments.business.entity.view.EntityDetailsView;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.google.gson.JsonObject;
import com.zendador.menoma3ay.utils.TextPatterns;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public class BusinessEntityDetailsFragment extends BaseDialogFragment implements EntityDetailsView {

    /**
     * Presenter for the details request, made anew by createPresenter; it is separate from
     * super.presenter, which buildRequestParams reads for the key and user id.
     */
    private EntityDetailsPresenter presenter;
    @BindView(R.id.fragmentEntityProfileIvEntityImage)
    AppCompatImageView fragmentEntityProfileIvEntityImage;
    @BindView(R.id.fragmentEntityProfileRaEntity)
    AppCompatRatingBar fragmentEntityProfileRaEntity;
    @BindView(R.id.headerTV)
    AppCompatTextView headerTV;
    @BindView(R.id.fragmentEntityProfileTvName)
    AppCompatTextView fragmentEntityProfileTvName;
    @BindView(R.id.fragmentEntityProfileTvSummary)
    AppCompatTextView fragmentEntityProfileTvSummary;
    @BindView(R.id.layBannerTvRemoveAd)
    AppCompatTextView layBannerTvRemoveAd;
    /**
     * Created in onResume, so the remove-ads click expects the dialog to have resumed.
     */
    private AdHelper entityController;
    private String entityId;
    /**
     * Holds the text of whichever language key the response loop visits last.
     */
    private String description;

    /**
     * Builds the request parameters.
     *
     * @return requestData
     */
    private JSONObject buildRequestParams() {

        // The keys go into a HashMap, so their order in the JSON text is not fixed; user_id is
        // turned into a string, so getUserId must not return null.
        Map<String, String> params = new HashMap<>();
        params.put("api_key", super.presenter.getApiKey());
        params.put("user_id", super.presenter.getUserId().toString());
        params.put("device_token", DeviceTokenHolder.token);
        params.put("device_type", "a");
        params.put("build", "a-8");

        Locale locale = LocaleUtils.getLocale(requireContext());
        // Throws here, before any request, if LocaleUtils yields no locale; only the language code
        // is sent, so en_US becomes en.
        Objects.requireNonNull(locale);
        params.put("locale", locale.getLanguage());

        return new JSONObject(params);
    }

    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.adsLayout)
    View addsBanner;

    private void bindEntity() {
        // newInstance sets no arguments, so the caller must put a serializable BusinessEntity
        // under the key entity; a missing one throws at requireNonNull, and an empty image list
        // throws at get(0).
        BusinessEntity businessEntity = (BusinessEntity) requireArguments().getSerializable("entity");
        entityId = String.valueOf(Objects.requireNonNull(businessEntity).getId());
        fragmentEntityProfileTvName.setText(businessEntity.getName());
        Glide.with(requireActivity())
                .load((String) businessEntity.getImages().get(0)).into(fragmentEntityProfileIvEntityImage);
        fragmentEntityProfileRaEntity.setRating(businessEntity.getRating());
        fragmentEntityProfileTvName.setTypeface(getRegularTypeface());
        headerTV.setTypeface(getBoldTypeface());
        fragmentEntityProfileTvSummary.setTypeface(getBoldTypeface());
    }

    private void loadEntityDetails() {
        // create request data
        JSONObject requestData = buildRequestParams();
        String requestParamsString = requestData.toString();
        // The JSON text goes through the inherited translate before it reaches the presenter.
        requestParamsString = translate(requestParamsString);
        // request the entity details
        presenter.getEntityDetails(entityId, requestParamsString, 8);
    }

    private void createPresenter() {
        this.presenter = new EntityDetailsPresenterImpl(this);
    }

    public static BusinessEntityDetailsFragment newInstance() {
        return new BusinessEntityDetailsFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stretches the window over the whole screen; onResume sets the same layout again.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //remove background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // getIdentifier returns 0 when the platform has no title divider, so findViewById yields
        // null and the NullPointerException from that case is caught to let dialog creation go on.
        final int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException ignored) {
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }

    @Override
    public void onEntityDetailsLoaded(JsonObject baseResponse) {
        // The callback may arrive after the fragment is detached, so views are touched only while
        // it is added.
        if (isAdded()) {
            JsonObject tempData = baseResponse
                    .getAsJsonObject("entity")
                    .getAsJsonObject("description");
            // The description object maps language keys to text, and each pass overwrites
            // description, so only the last key's text is shown.
            Set<String> langs = tempData.keySet();
            for (String lang : langs) {
                description = tempData.get(lang).getAsString();
            }

            if (isAdded())
                fragmentEntityProfileTvSummary.setText(description);

            // Three link passes run: all stock link types, then web, email and map addresses, then
            // phone numbers matched by TextPatterns and opened with tel:, their digits passed
            // through the stock phone transform filter.
            Linkify.addLinks(fragmentEntityProfileTvSummary, Linkify.ALL);
            Linkify.addLinks(fragmentEntityProfileTvSummary,
                    Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES);
            Linkify.addLinks(fragmentEntityProfileTvSummary,
                    TextPatterns.Phone.pattern
                            , "tel:", TextPatterns.Phone.matchFilter,
                    Linkify.sPhoneNumberTransformFilter);
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    protected void initViews(View view) {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_business_entity_details;
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onHiddenChanged(boolean flag) {
        super.onHiddenChanged(flag);
        // Showing the dialog again reruns the bind, presenter and load steps of onStart, so
        // details are fetched again each time.
        if (!flag) {
            bindEntity();
            createPresenter();
            loadEntityDetails();
        }
    }


    @OnClick({R.id.fragmentEntityProfileIvBack, R.id.layBannerTvRemoveAd})
    void onBackClick(View view) {
        try {
            // One handler serves both buttons, told apart by view id; an IllegalStateException,
            // such as from dismissing after state is saved, is swallowed.
            switch (view.getId()) {
                case R.id.fragmentEntityProfileIvBack:
                    dismiss();
                    break;
                case R.id.layBannerTvRemoveAd:
                    entityController.removeAds(getActivity());
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onResume() {
        entityController = new AdHelper();
        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = Objects.requireNonNull(window).getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The window animation, full-screen layout and centring are applied before super.onResume()
        // runs.
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();

        // The _12sdp dimension is cut to whole pixels and applied as left and right padding only.
        int padding = (int) getResources().getDimension( R.dimen._12sdp);
        layBannerTvRemoveAd.setPadding(padding,0,padding,0);
        // if ads is enabled pass ads configuration
        if (preferences.isAdsEnabled()) {
            // preferences comes from the base class; when ads are on, the banner shows and loads a
            // default AdRequest, otherwise GONE removes it from layout.
            addsBanner.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            // hide ads banner if its disabled
            addsBanner.setVisibility(View.GONE);
        }

        bindEntity();
        createPresenter();
        loadEntityDetails();
    }

}
