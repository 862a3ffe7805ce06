/*
 * Shows the list of purchasable services, loads it through the offers presenter, and sends each
 * tap to one of three places: an in-app purchase, a web payment page or a detail screen. initViews
 * starts the load. onProductsLoaded then fills the products list the adapter displays and passes
 * the server's purchase list to the payment presenter for checking. Billing results come back
 * through callbacks: a successful purchase is confirmed through the purchase processor, and
 * onPurchaseVerified stores the updated user, syncs the profile and closes the screen after a
 * delay. selectedProduct ties a tap to the callbacks that follow it, and isActive suppresses
 * messages once the activity is destroyed.
 */
package com.zendador.menoma3ay.screen.services.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.application.storage.local.ProductStorage;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.home.dialogs.GuestModeDialog;
import com.zendador.menoma3ay.screen.home.dialogs.RetryAction;
import com.zendador.menoma3ay.screen.home.dialogs.UpdateAppDialog;
import com.zendador.menoma3ay.screen.services.adapter.ServicesAdapter;
import com.zendador.menoma3ay.screen.services.payment.PaymentActivity;
import com.zendador.menoma3ay.screen.billing.purchase.BillingCallback;
import com.zendador.menoma3ay.screen.billing.purchase.BillingPurchaseProcessor;
import com.zendador.menoma3ay.screen.billing.purchase.PurchaseProcessor;
import com.zendador.menoma3ay.screen.billing.purchase.PurchaseResult;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.store.model.ProductsResponse;
import com.zendador.menoma3ay.screen.store.offers.OffersPresenter;
import com.zendador.menoma3ay.screen.store.offers.OffersPresenterImpl;
import com.zendador.menoma3ay.screen.store.offers.RestorePresenter;
import com.zendador.menoma3ay.screen.store.offers.RestorePresenterImpl;
import com.zendador.menoma3ay.screen.store.purchase.PurchasePresenter;
import com.zendador.menoma3ay.screen.store.purchase.PurchasePresenterImpl;
import com.zendador.menoma3ay.screen.store.purchase.PurchaseQuery;
import com.zendador.menoma3ay.screen.store.purchase.PurchaseStatus;
import com.zendador.menoma3ay.screen.store.purchase.RestoreListener;
import com.zendador.menoma3ay.screen.subscriptionDetails.SubscriptionActivity;
import com.zendador.menoma3ay.screen.session.ApiResponse;
import com.zendador.menoma3ay.screen.session.api.ApiClient;
import com.zendador.menoma3ay.screen.session.api.ApiClientImpl;
import com.zendador.menoma3ay.screen.session.listener.AuthListener;
import com.zendador.menoma3ay.utils.views.DialogConstants;

import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.ToastUtils;
import com.zendador.menoma3ay.utils.PayloadUtils;
import com.zendador.menoma3ay.utils.PaymentPresenter;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives callbacks from the offers, restore, billing, purchase-query, profile and payment
 * presenters, so most of its public methods are entry points called by those objects rather than
 * by the screen itself.
 */
public class ServiceActivity extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener,
        ProductsView, RestoreListener, BillingCallback, PurchaseQuery.Callback, RetryAction,
        AuthListener, UpdateListener, PaymentPresenter.Listener {

    public static final String TAG = ServiceActivity.class.getSimpleName();

    /**
     * Only the presence of this key in the result intent is checked in onActivityResult; its value
     * is never read.
     */
    public static String PAY_SUCCESS_EXTRA = "intent_pay_success";
    public static String PAY_FAILED_EXTRA = "intent_pay_failed";

    /**
     * Static, so other classes can reach it without holding this activity. It holds
     * restoreSubscription while this is the latest instance to set it.
     */
    public static RetryAction retryAction;

    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView appRecycle_recycleRv;
    @BindView(R.id.appRecycle_rlProgress)
    RelativeLayout appRecycle_rlProgress;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.appRecycleWsr)
    SwipeRefreshLayout appRecycleWsr;
    @BindView(R.id.restore)
    AppCompatTextView restore;
    @BindView(R.id.services)
    AppCompatTextView services;
    @BindView(R.id.pwLoadingRestore)
    ProgressBar pwLoadingRestore;
    @BindView(R.id.ivLoadingRestore)
    AppCompatImageView ivLoadingRestore;
    @BindView(R.id.fragServicesCardRestore)
    CardView fragServicesCardRestore;

    /**
     * This class never adds to the list itself. It is handed to ServicesAdapter in setupRecycler,
     * and the reads by position here assume its rows match the rows the adapter shows.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    private ServicesAdapter servicesAdapter;
    private OffersPresenter offersPresenter;
    private ApiClient userPresenter;
    private PurchaseProcessor confirmPresenter;
    private PurchasePresenter purchasePresenter;
    private PaymentPresenter paymentPresenter;
    private RestorePresenter restorePresenter;
    /**
     * Null until the first tap; onItemClick sets it, and openPayment, subscribeAsMember,
     * restoreSubscription and onPurchaseSuccess read it.
     */
    private ProductInfo selectedProduct;
    /**
     * Stays empty unless a "TYPE" extra is present; the value "blockNumber" makes onProductsLoaded
     * scroll to the last row.
     */
    private String requestType = "";
    private boolean isActive = true;
    /**
     * Set only when a tapped product requires a subscription, and cleared on every onStart. While
     * it is true, a successful verification schedules verifyPendingPurchase.
     */
    private boolean pendingPurchase = false;
    /**
     * Read from the "showOffer" extra, defaulting to 0, and sent as a string on every load and
     * reload.
     */
    private int showOffer = 0;
    /**
     * Taken from the latest products response; while it is true, every tap opens the web payment
     * page.
     */
    private boolean isSubscribed = false;
    /**
     * Filled only for logged-in users who opened the screen with a "PRODUCT_ID" extra; passed to
     * verifyPurchases after each load.
     */
    private String productId = "";
    /**
     * The action this screen put in retryAction, so onDestroy only clears its own.
     */
    private RetryAction ownRetryAction;

    @Override
    protected boolean showBackArrow() {
        return false;
    }

    /**
     * Clears pendingPurchase each time the screen comes to the foreground, so a flag set before it
     * left the foreground cannot trigger a delayed re-query later.
     */
    @Override
    public void onStart() {
        super.onStart();
        restore.setTypeface(getPrimaryTypeface());
        services.setTypeface(getPrimaryTypeface());
        pendingPurchase = false;
    }

    /**
     * Serves as the retry action. It queries the purchase for the last tapped product and hands
     * the tokens to purchasePresenter.verify.
     */
    private void restoreSubscription() {
        PurchaseQuery.getInstance().setActivity(this).setProduct(selectedProduct).build().execute(this::onPurchaseResult);
    }

    private void onPurchaseResult(String token, String orderToken, ProductInfo product, PurchaseQuery query) {
        purchasePresenter.verify(token, orderToken);
    }

    private void verifyPendingPurchase() {
        PurchaseQuery.getInstance().setActivity(this).setProduct(selectedProduct).build().execute(this::onPurchaseResult);
    }

    /**
     * Runs from a delayed post, so the activity may already be finishing by then; the guard keeps
     * onBackPressed from running a second time.
     */
    private void closeScreen() {
        if (!isFinishing()) {
            onBackPressed();
        }
    }

    private void openPayment() {
        // A base ending in "/api/" loses that segment, so the page is "pay" under the base with
        // the user id as u and the product's payment id as s.
        final String paymentUrl = ApiConfig.baseUrl.replace("/api/", "/") + "pay?u=" + viewModel.getUserId() + "&s=" + selectedProduct.getPaymentId();
        // Request code 88 is the one onActivityResult checks to show the payment outcome.
        startActivityForResult(new Intent(this, PaymentActivity.class).putExtra(PaymentActivity.EXTRA_URL_KEY, paymentUrl), 88);
    }

    /**
     * Subscribed users always go to web payment. Otherwise, a product that requires a subscription
     * starts a purchase (or the guest dialog). Any other product is bought directly when the
     * screen was opened with PRODUCT_ID by a logged-in user, and opens SubscriptionActivity in
     * every remaining case.
     */
    @Override
    public void onItemClick(View view, int position, boolean flag) {
        selectedProduct = products.get(position);
        if (isSubscribed) {
            openPayment();
        } else {
            if (selectedProduct.requiresSubscription()) {
                pendingPurchase = true;
                startPurchaseOrGuest();
            } else {
                Log.d(TAG, "ProductID " + products.get(position).getServiceId());
                if (getIntent().hasExtra("PRODUCT_ID") && appPreferences.isLoggedIn()) {
                    pendingPurchase = false;
                    if (paymentPresenter != null) {
                        paymentPresenter.purchase(products.get(position).getServiceId());
                    }
                } else {
                    Intent intent = new Intent(this, SubscriptionActivity.class);
                    intent.putExtra("bundle_service", (products.get(position)));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Guests get a dialog instead of a purchase; only non-guests reach subscribeAsMember.
     */
    private void startPurchaseOrGuest() {
        if (appPreferences.isGuest()) {
            showGuestModeDialog();
        } else {
            subscribeAsMember();
        }
    }

    /**
     * The card is disabled and a spinner shown until a reply arrives. Only onRestoreError and
     * onPaymentError re-enable it in this class.
     */
    private void onRestoreClicked() {
        if(!isDestroyed() && !isFinishing()) {
            if (ConnectivityUtil.isConnected(this)) {
                fragServicesCardRestore.setEnabled(false);
                ivLoadingRestore.setVisibility(View.GONE);
                pwLoadingRestore.setVisibility(View.VISIBLE);
                paymentPresenter.restorePurchases();
            } else {
                showErrorMessage(getString(R.string.no_network_found_please_check_your_connection_and_try_again));
            }
        }
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        Log.d(TAG, "onPurchaseSuccess: purchase = " + purchase);
        // Confirmation is tied to selectedProduct, the last row tapped; a purchase reported as the
        // screen opens, before any tap, goes with the listed product it is for.
        ProductInfo product = selectedProduct;
        // The loop runs only while product is null, so it is skipped once a row has been tapped,
        // and it stops at the first product whose service id the purchase contains.
        for (int i = 0; product == null && i < products.size(); i++)
            if (purchase.getProducts().contains(products.get(i).getServiceId())) product = products.get(i);
        // With no tapped row and no matching product, the purchase is not confirmed here.
        if (product != null) confirmPurchase(product, purchase.getPurchaseToken(), purchase.getOrderId());
    }

    @Override
    public void onRestoreSuccess(List<String> purchases) {
        Log.d(TAG, "onRestoreSuccess: purchases = " + purchases);
        restorePresenter.handleRestoredPurchases(purchases);
    }

    @Override
    public void onRestoreError(String message) {
        if (!isDestroyed() && !isFinishing()) {
            fragServicesCardRestore.setEnabled(true);
            pwLoadingRestore.setVisibility(View.GONE);
            ivLoadingRestore.setVisibility(View.VISIBLE);
            showErrorMessage(message);
        }
    }

    @Override
    public void onEmptyResponse() {

    }

    /**
     * Shows loading, which onPurchaseVerified hides once the processor reports back.
     */
    public void confirmPurchase(ProductInfo product, String orderId, String purchaseToken) {
        showLoading();
        confirmPresenter.processPurchase(product, orderId, purchaseToken);
    }

    @Override
    public void onPaymentError(String message) {
        if (!isDestroyed() && !isFinishing()) {
            fragServicesCardRestore.setEnabled(true);
            pwLoadingRestore.setVisibility(View.GONE);
            ivLoadingRestore.setVisibility(View.VISIBLE);
            showInfoMessage(message);
        }
    }

    @Override
    public void onPurchaseQuery(String token, String orderToken, ProductInfo productInfo, PurchaseQuery query) {
        purchasePresenter.verify(token, orderToken);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_services;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initViews() {
        setupRestoreIcon();
        readIntentExtras();
        setupRefreshLayout();
        initPresenters();
        setupRecycler();
        loadOffers();
        initRetryAction();
        initPaymentPresenter();
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("TYPE")) {
            requestType = getIntent().getStringExtra("TYPE");
        }
        // The same logged-in check is repeated in onItemClick, so a guest with a PRODUCT_ID extra
        // is treated as if there were none.
        if (getIntent().hasExtra("PRODUCT_ID") && appPreferences.isLoggedIn()) {
            productId = getIntent().getStringExtra("PRODUCT_ID");
        }
    }

    /**
     * Turns on both the overlay and the swipe indicator; hideLoading2 and onLoadFailed are what
     * turn both off.
     */
    private void loadOffers() {
        appRecycle_rlProgress.setVisibility(View.VISIBLE);
        showOffer = getIntent().getIntExtra("showOffer", 0);
        offersPresenter.load(String.valueOf(showOffer));
        appRecycleWsr.setRefreshing(true);
    }

    private void setupRecycler() {
        servicesAdapter = new ServicesAdapter(this, products, R.layout.recycler_services);
        servicesAdapter.setItemClickListener(this);
        appRecycle_recycleRv.setLayoutManager(new LinearLayoutManager(this));
        appRecycle_recycleRv.setAdapter(servicesAdapter);
        // With splitting off, two fingers cannot tap two different rows at once, so only one
        // selectedProduct is set at a time.
        appRecycle_recycleRv.setMotionEventSplittingEnabled(false);
    }

    private void initPresenters() {
        offersPresenter = new OffersPresenterImpl(this);
        userPresenter = new ApiClientImpl(this);
        purchasePresenter = new PurchasePresenterImpl(this);
        confirmPresenter = new BillingPurchaseProcessor(this);
        restorePresenter = new RestorePresenterImpl(this);
    }

    private void initPaymentPresenter() {
        // Created with this activity as both context and listener; onDestroy detaches it.
        paymentPresenter = new PaymentPresenter(this, this);
    }

    private void initRetryAction() {
        // ownRetryAction is kept so onDestroy can tell whether the static field still holds this
        // instance's action.
        ownRetryAction = this::restoreSubscription;
        retryAction = ownRetryAction;
    }

    @SuppressLint("InlinedApi")
    private void setupRefreshLayout() {
        appRecycleWsr.setColorSchemeColors(Color.parseColor("#FFFFFF"));
        appRecycleWsr.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        appRecycleWsr.setOnRefreshListener(this);
    }

    private void setupRestoreIcon() {
        // The drawable is wrapped so DrawableCompat.setTint applies on every API level; the tinted
        // icon is what the restore card shows when it is idle.
        Drawable myIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_refresh));
        DrawableCompat.setTint(myIcon, getResources().getColor(R.color.colorPrimaryDark));
        ivLoadingRestore.setImageDrawable(myIcon);
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onProductsLoaded(ProductsResponse response) {
        // Skipped once the activity is finishing or destroyed, so a late response does not touch
        // views that may already be unbound.
        if (!isFinishing() && !isDestroyed()) {
            isSubscribed = response.isSubscribed();
            if (!isSubscribed) {
                // Shown only for non-subscribers; this method never hides it again.
                fragServicesCardRestore.setVisibility(View.VISIBLE);
            }
            final List<ProductInfo> productList = response.getProducts();
            // A copy of the list is saved to ProductStorage before the adapter rows are replaced.
            new ProductStorage(this).save(new ArrayList<>(productList));
            servicesAdapter.clear();
            servicesAdapter.addAll(productList);
            // For a "blockNumber" request, five rows scroll to position 4, the last one.
            if (isBlockNumberRequest()) {
                // Scroll to the end of the list
                appRecycle_recycleRv.scrollToPosition(servicesAdapter.getItemCount() - 1);
            }
            if (paymentPresenter != null) {
                paymentPresenter.verifyPurchases(response.getPurchases(), productId);
            }
        }
    }

    private boolean isBlockNumberRequest() {
        return requestType.equals("blockNumber");
    }

    @Override
    public void onLoadFailed(String message) {
        if (!isFinishing() && !isDestroyed()) {
            hideLoading();
            appRecycleWsr.setRefreshing(false);
            appRecycle_rlProgress.setVisibility(View.GONE);
            if (products.size() == 0) {
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
            } else {
                showErrorMessage(message);
            }
        }
    }

    @Override
    public void hideNoInternet() {
        appRecycle_layNointernet.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading2() {
        appRecycleWsr.setRefreshing(false);
        appRecycle_rlProgress.setVisibility(View.GONE);
    }

    @Override
    public void onShowUpdate(String message) {
        showUpdateAppDialog(message);
    }

    @Override
    public void onProfileReceived(ApiResponse response) {
        // The profile is saved only when the status is not 3 and a token is present; in every
        // other case the stored user is left unchanged.
        if (response.getStatus() != 3 && !TextUtils.isEmpty(response.getToken())) {
            viewModel.setApiKey(response.getToken());
            viewModel.setName(response.getUserName());
            viewModel.setPhone(response.getPhoneNumber());
            viewModel.setEmail(response.getEmail());
            viewModel.setImagePath(response.getImageUrl());
            viewModel.setCountry(response.getCountry());
            viewModel.setCity(response.getCity());
            viewModel.setAddress(response.getAddress());
            viewModel.setType(response.getType());
            viewModel.setUserId(response.getUserId());
            viewModel.setExpiryDate(response.getExpiryDate());
            // The refresh token and user id are saved separately from the user object.
            appPreferences.saveUser(viewModel);
            appPreferences.setRefreshToken(response.getRefreshToken());
            appPreferences.setUserId(response.getUserId());
        }
    }

    @Override
    public void onAuthError(String message) {
    }

    @Override
    public void onRefresh() {

    }

    @OnClick
    void onClick(View view) {
        // Any IllegalStateException raised while handling a click is caught and dropped, so the
        // click does nothing instead of crashing.
        try {
            switch (view.getId()) {
                case R.id.appRecycle_layNointernet:
                    loadOffers();
                    break;
                case R.id.fragServicesCardRestore:
                    onRestoreClicked();
                    break;
                case R.id.fragServicesIvBack:
                    onBackPressed();
                    break;
            }
        } catch (IllegalStateException ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        if (retryAction == ownRetryAction) {
            retryAction = null;
        }
        if (paymentPresenter != null) {
            paymentPresenter.detach();
        }
    }

    @Override
    public void reloadOffers() {
        offersPresenter.load(String.valueOf(showOffer));
    }

    private void showUpdateAppDialog(String message) {
        final UpdateAppDialog updateAppDialog = new UpdateAppDialog();
        updateAppDialog.setStyle(0, R.style.MyAlertDialogStyle);

        Bundle bundle = new Bundle();
        bundle.putString(UpdateAppDialog.messageKey, message);
        updateAppDialog.setArguments(bundle);
        updateAppDialog.setCancelable(false);

        if (updateAppDialog.isVisible()) {
            return;
        }
        // The tag lookup keeps a second update dialog from stacking on one that is already shown.
        if (getSupportFragmentManager().findFragmentByTag("ShareNumberDialog") == null) {
            updateAppDialog.show(getSupportFragmentManager(), "ShareNumberDialog");
        }
    }

    private void subscribeAsMember() {
        // Starts a query for an existing purchase, answered in onPurchaseQuery, and also launches
        // a new purchase of the tapped product.
        PurchaseQuery.getInstance().setActivity(this).setProduct(selectedProduct).build().execute(this);
        if (paymentPresenter != null) {
            paymentPresenter.purchase(selectedProduct.getServiceId());
        }
    }

    private void showGuestModeDialog() {
        final GuestModeDialog guestModeDialog = new GuestModeDialog();
        guestModeDialog.setStyle(0, R.style.MyAlertDialogStyle);
        guestModeDialog.showDialog(this);
    }

    @Override
    public void onPurchaseStatus(PurchaseStatus purchaseStatus) {
        // A non-empty token is stored before the code is examined, whatever the code turns out to
        // be.
        if (!TextUtils.isEmpty(purchaseStatus.getToken())) {
            viewModel.setApiKey(purchaseStatus.getToken());
            appPreferences.saveUser(viewModel);
        }

        // Code 0 shows a short info message, and code 4 starts a purchase of the last product in
        // the list. Any other code shows an info dialog with the server's message.
        switch (purchaseStatus.getCode()) {
            case 0:
                if (isActive) {
                    showInfoMessage(purchaseStatus.getMessage());
                }
                break;
            case 4:
                if (paymentPresenter != null) {
                    paymentPresenter.purchase(products.get(products.size() - 1).getServiceId());
                }
                break;
            default:
                if (isActive) {
                    new DialogConstants.Builder(
                            this, purchaseStatus.getMessage(),
                            DialogConstants.DEFAULT_DURATION,
                            DialogConstants.TYPE_INFO,
                            DialogConstants.DEFAULT_POSITION
                    ).show();

                }
                break;
        }
    }

    @Override
    public void onPurchaseVerified(PurchaseResult result) {
        hideLoading();
        // The user type is set from the result's token whether or not verification succeeded.
        viewModel.setType(result.getToken());
        appPreferences.saveUser(viewModel);

        // On success, a re-query at 2000 ms runs before the screen closes at 2800 ms. On failure,
        // only the close is scheduled.
        if (result.isSuccessful()) {
            userPresenter.syncProfile(encodeParams(buildRequestParams().toString()), 8);
            if (isActive) {
                showInfoMessage(result.getMessage());
                if (pendingPurchase) {
                    new Handler().postDelayed(this::verifyPendingPurchase, 2000);
                }
            }
        } else {
            ToastUtils.show(this, result.getMessage(), DialogConstants.TYPE_ERROR);
        }
        new Handler().postDelayed(this::closeScreen, 2800);
    }

    public String encodeParams(String params) {
        // The profile sync receives the JSON text after it has passed through
        // PayloadUtils.translate.
        return PayloadUtils.translate(params);
    }

    /**
     * Builds the profile-sync payload from the stored user, the device and the current locale
     * language. It returns null if any put throws JSONException.
     */
    private JSONObject buildRequestParams() {
        final JSONObject object = new JSONObject();
        try {
            object.put("user_id", viewModel.getUserId());
            object.put("api_key", viewModel.getApiKey());
            object.put("device_id", viewModel.getDeviceId());
            object.put("locale", LocaleUtils.getLocale(this).getLanguage());
            object.put("build", "a-8");
            object.put("v", 8);
            object.put("phase", 2);

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Only results for request 88 are handled. When neither extra is present, no message is
        // shown.
        if (requestCode == 88) {
            if (data.hasExtra(PAY_SUCCESS_EXTRA)) {
                showInfoMessage(getString(R.string.text_success_payment));
            } else if (data.hasExtra(PAY_FAILED_EXTRA)) {
                showErrorMessage(getString(R.string.text_failed_payment));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When HomeActivity is not running, back opens it and finishes this screen instead of
        // doing the default back handling.
        if (HomeActivity.isStarted) {
            super.onBackPressed();
        } else {
            openActivity(HomeActivity.class);
            finish();
        }
    }
}
