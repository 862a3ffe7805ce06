/*
 * Hosts a WebView that opens the payment URL passed in the launching Intent and returns the
 * outcome to its caller. initViews reads the URL, configures the WebView, installs the clients and
 * then starts the load, so the clients are in place before the first page begins. A WebViewClient
 * checks each page start for the success or failure address, sets a RESULT_OK result with the
 * matching ServiceActivity flag, and finishes. A WebChromeClient drives the progress bar and marks
 * the page loaded. A failed main page shows a no-internet layout, and tapping that layout reloads.
 */
package com.zendador.menoma3ay.screen.services.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.config.ApiConfig;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;

public class PaymentActivity extends ParentActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout layNointernet;

    String paymentUrl = "";
    /**
     * Becomes true the first time progress reaches 100 and is not reset anywhere in this class.
     */
    Boolean pageLoaded = false;
    @BindView(R.id.contentLoadingProgressBar)
    ContentLoadingProgressBar contentLoadingProgressBar;
    /**
     * Key under which callers put the payment URL that readUrlFromIntent reads.
     */
    public static String EXTRA_URL_KEY = "bundle_url";



    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Software layer type makes the WebView draw without hardware acceleration.
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

    }

    private void hideProgress() {
        contentLoadingProgressBar.setVisibility(View.INVISIBLE);
        // Progress also goes back to 0, which shouldOverrideUrlLoading reads, together with
        // pageLoaded, to decide whether to redirect a navigation.
        contentLoadingProgressBar.setProgress(0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return true;
    }

    @Override
    protected void initViews() {
        readUrlFromIntent();
        setupWebView();
        setupWebClients();
        loadPaymentUrl();
    }

    private void loadPaymentUrl() {
        webView.loadUrl(paymentUrl);
    }

    private void setupWebClients() {
        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start hides the no-internet layout, so a reload that gets going clears
                // an earlier error view.
                layNointernet.setVisibility(View.GONE);
                // The payment page redirects to a success or failure URL; report the outcome and close
                if (url.contains(ApiConfig.PAYMENT_SUCCESS_URL)) {
                    Intent data = new Intent();
                    data.putExtra(ServiceActivity.PAY_SUCCESS_EXTRA, true);
                    setResult(RESULT_OK, data);
                    finish();
                } else if (url.contains(ApiConfig.PAYMENT_FAILURE_URL)) {
                    Intent data = new Intent();
                    data.putExtra(ServiceActivity.PAY_FAILED_EXTRA, true);
                    // Both outcomes return RESULT_OK, and the caller tells them apart by which
                    // boolean extra is present.
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for subresources such as images or scripts are ignored, and only a
                // failing main page shows the no-internet layout.
                if (!request.isForMainFrame()) {
                    return;
                }

                hideProgress();
                layNointernet.setVisibility(View.VISIBLE);
            }

            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                // While progress reads 0 and no page has reached 100, any navigation is dropped
                // and paymentUrl is loaded instead. After the first full load, returning false
                // lets the WebView follow the request itself.
                if (contentLoadingProgressBar.getProgress() == 0 && !pageLoaded) {
                    view.loadUrl(paymentUrl);
                    return true;
                }
                return false;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {


            public void onProgressChanged(WebView view, int newProgress) {
                contentLoadingProgressBar.setProgress(newProgress);
                // For example, 40 only moves the bar to 40, while 100 hides it and sets
                // pageLoaded.
                if (newProgress == 100) {
                    hideProgress();
                    pageLoaded = true;
                }
            }
        });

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


    public void readUrlFromIntent() {
        // getStringExtra returns null when the extra is missing, and that null replaces the empty
        // default.
        paymentUrl = getIntent().getStringExtra(EXTRA_URL_KEY);
    }

    @OnClick({R.id.appRecycle_layNointernet, R.id.ivBack})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.appRecycle_layNointernet:
                // Reload repeats the WebView's current page, which may not be paymentUrl.
                webView.reload();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }
}
