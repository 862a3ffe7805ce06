/*
 * Shows one subscription plan passed in the intent and drives its purchase. initViews builds the
 * processor and API client, fills the title and description from the plan, then creates a
 * BillingManager that queries that plan's service id. Tapping proceed launches the purchase flow,
 * and onPurchaseSuccess forwards the token and order id to purchaseProcessor. The resulting
 * onPurchaseVerified saves the subscription, syncs the profile on success and opens home after
 * 2800 ms. onProfileReceived copies the server profile into viewModel and appPreferences, while
 * several billing and auth callbacks are left empty.
 */
package com.zendador.menoma3ay.screen.subscriptionDetails;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.session.ApiResponse;
import com.zendador.menoma3ay.screen.session.api.ApiClient;
import com.zendador.menoma3ay.screen.session.api.ApiClientImpl;
import com.zendador.menoma3ay.screen.session.listener.AuthListener;
import com.zendador.menoma3ay.screen.billing.purchase.BillingCallback;
import com.zendador.menoma3ay.screen.billing.purchase.BillingPurchaseProcessor;
import com.zendador.menoma3ay.screen.billing.purchase.PurchaseProcessor;
import com.zendador.menoma3ay.screen.billing.purchase.PurchaseResult;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.termsAndPrivacy.TermsAndPrivacyActivity;
import com.zendador.menoma3ay.utils.views.DialogConstants;

import com.zendador.menoma3ay.utils.ToastUtils;
import com.zendador.menoma3ay.utils.PayloadUtils;
import com.zendador.menoma3ay.utils.BillingManager;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionActivity extends ParentActivity implements BillingManager.BillingListener, BillingCallback, AuthListener {

    private BillingManager billingManager;
    private ProductInfo plan;
    private PurchaseProcessor purchaseProcessor;
    private ApiClient apiClient;
    /**
     * Cleared in onDestroy so a verification result that arrives later skips the info message.
     */
    private boolean isActive = true;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvDesc)
    AppCompatTextView tvDesc;
    @BindView(R.id.text_read)
    AppCompatTextView textRead;
    @BindView(R.id.text_terms)
    AppCompatTextView textTerms;
    @BindView(R.id.text_privacy)
    AppCompatTextView textPrivacy;
    @BindView(R.id.tvCancelAnyTime)
    AppCompatTextView tvCancelAnyTime;
    @BindView(R.id.btnProceed)
    AppCompatButton btnProceed;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sunscription;
    }

    /**
     * Builds the profile sync payload from viewModel identity fields and the current locale's
     * language code, plus fixed build, v and phase values. If any put throws JSONException, the
     * stack trace is printed and null is returned.
     */
    private JSONObject buildRequestParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", viewModel.getUserId());
            params.put("api_key", viewModel.getApiKey());
            params.put("device_id", viewModel.getDeviceId());
            params.put("locale", LocaleUtils.getLocale(this).getLanguage());
            params.put("build", "a-8");
            params.put("v", 8);
            params.put("phase", 2);

            return params;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initViews() {
        // initHelpers runs first so purchaseProcessor and apiClient exist before any callback.
        // bindPlan must come before queryProducts, which reads plan.getServiceId().
        initHelpers();
        bindPlan();
        queryProducts();

    }

    @Override
    protected boolean showBackArrow() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void bindPlan() {
        // Requires the "bundle_service" extra; without it plan is null and the next line throws.
        plan = (ProductInfo) getIntent().getSerializableExtra("bundle_service");
        // Uses the Arabic title for an "ar" language (case-insensitive) and the English title
        // otherwise.
        String planTitle = getCurrentLocale().getLanguage().equalsIgnoreCase("ar") ?plan.getTimeAr(): plan.getTimeEn();
        tvTitle.setText(planTitle);
        // Format arguments alternate title and price: title T with price 5 gives T, "5", T, "5",
        // T.
        String description = getString(R.string.free_trial_details,planTitle,"" + plan.getPrice(),planTitle,"" + plan.getPrice(),planTitle);
        tvDesc.setText(description);
    }

    private void queryProducts() {
        billingManager = new BillingManager(this, this);
        List<String> productIds = new ArrayList<>();
        productIds.add(plan.getServiceId());
        // Only the plan's own service id is queried. onProductsLoaded ignores the result, and the
        // purchase launch later uses the same id.
        billingManager.querySkuDetails(productIds, "");
    }

    @Override
    public void onPurchaseVerified(PurchaseResult result) {
        hideLoading();
        viewModel.setSubscription(result.getSubscription());
        appPreferences.saveUser(viewModel);
        if (result.isSuccessful()) {
            // On success the profile is re-synced with the encoded payload; the 8 matches the v
            // field in buildRequestParams.
            apiClient.syncProfile(encodeParams(buildRequestParams().toString()), 8);
            if (isActive)
                showInfoMessage(result.getMessage());
        } else {
            ToastUtils.show(this, result.getMessage(), DialogConstants.TYPE_ERROR);
        }

        // Home opens 2800 ms later in both outcomes, and navigateHome skips it if the activity is
        // finishing by then.
        new Handler().postDelayed(this::navigateHome, 2800);
    }

    @Override
    public void onProductsLoaded(List<String> skuDetailsList) {
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        Log.d("SubscriptionActivity", "onPurchaseSuccess: purchase = " + purchase);
        ProductInfo product = plan;
        // The stored plan, not anything from the purchase, identifies the product being verified.
        verifyPurchase(product, purchase.getPurchaseToken(), purchase.getOrderId());
    }

    @Override
    public void onFailure(String errorMessage) {
    }

    @Override
    public void onPurchaseCanceled() {
    }

    @Override
    public void onProfileReceived(ApiResponse response) {
        // Status 3 or an empty token means nothing is saved. Otherwise every profile field
        // overwrites viewModel before it is persisted.
        if (response.getStatus() == 3 || TextUtils.isEmpty(response.getToken()))
            return;
        viewModel.setToken(response.getToken());
        viewModel.setName(response.getUserName());
        viewModel.setEmail(response.getEmail());
        viewModel.setDeviceId(response.getDeviceId());
        viewModel.setApiKey(response.getApiKey());
        viewModel.setPhone(response.getPhoneNumber());
        viewModel.setCountry(response.getCountry());
        viewModel.setCity(response.getCity());
        viewModel.setSubscription(response.getSubscription());

        viewModel.setExpiryDate(response.getExpiryDate());

        // Account type and expiry date are also kept as separate preferences alongside the saved
        // user.
        appPreferences.saveUser(viewModel);
        appPreferences.setAccountType(response.getAccountType());
        appPreferences.setExpiryDate(response.getExpiryDate());
    }

    @Override
    public void onAuthError(String errorMessage) {
        showErrorMessage(errorMessage);
    }


    @Override
    public void onNetworkError() {
    }

    @Override
    public void onBillingError() {
    }

    @Override
    public void onMessage(String message) {
    }

    private void navigateHome() {
        if (!isFinishing())
            startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * Passes the sync payload through PayloadUtils.translate before it reaches apiClient.
     */
    public String encodeParams(String oldParams) {
        return PayloadUtils.translate(oldParams);
    }

    private void initHelpers() {
        purchaseProcessor = new BillingPurchaseProcessor(this);
        apiClient = new ApiClientImpl(this);
    }

    @OnClick
    void onClick(View v) {
        // Any IllegalStateException from these actions is swallowed, so the tap simply has no
        // effect.
        try {
            Intent intent = null;
            // Privacy and terms both open TermsAndPrivacyActivity, but only terms sets
            // TERMS_BUNDLE_KEY. Proceed and close act directly and leave intent null.
            switch (v.getId()) {
                case R.id.btnProceed:
                    // Launches billing for the same service id that queryProducts requested.
                    billingManager.launchPurchaseFlow(plan.getServiceId());
                    break;
                case R.id.ivClose:
                    onBackPressed();
                    break;
                case R.id.text_privacy:
                    intent = new Intent(this, TermsAndPrivacyActivity.class);

                    break;
                case R.id.text_terms:
                    intent = new Intent(this, TermsAndPrivacyActivity.class).
                            putExtra(TermsAndPrivacyActivity.TERMS_BUNDLE_KEY, true);
                    break;
            }
            if (intent != null)
                startActivity(intent);

        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the screen inactive so late verification results skip the info message, and
        // releases the billing manager if it was created.
        isActive = false;
        if (billingManager != null)
            billingManager.destroy();
    }


    public void verifyPurchase(ProductInfo subscribedPlan, String purchaseToken, String orderId) {
        // Shows the loader before handing off to purchaseProcessor; onPurchaseVerified hides it.
        showLoading();
        purchaseProcessor.processPurchase(subscribedPlan, purchaseToken, orderId);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Title and button use the primary typeface; body, legal and cancel texts use the
        // secondary one.
        tvTitle.setTypeface(getPrimaryTypeface());
        tvDesc.setTypeface(getSecondaryTypeface());
        btnProceed.setTypeface(getPrimaryTypeface());
        textRead.setTypeface(getSecondaryTypeface());
        textTerms.setTypeface(getSecondaryTypeface());
        textPrivacy.setTypeface(getSecondaryTypeface());
        tvCancelAnyTime.setTypeface(getSecondaryTypeface());
    }
}
