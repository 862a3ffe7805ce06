/*
 * Shows a terms screen that must be accepted before the celebrity section. initViews attaches the
 * agree-box listener, creates the presenter and requests the terms, in that order, so the
 * presenter exists before fetchTerms is called. The terms arrive in showContent and are rendered
 * as HTML, with links launched in a custom tab. The accept button is enabled when the box is
 * checked and disabled when it is unchecked. Accepting stores a flag in preferences and passes the
 * celebrity action to HomeActivity's listener, while a presenter message replaces the text with a
 * built-in notice.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.termsAndPrivacy.presenter.TermsPresenter;
import com.zendador.menoma3ay.screen.termsAndPrivacy.presenter.TermsPresenterImpl;
import com.zendador.menoma3ay.screen.home.HomeActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.TermsView;
import com.zendador.menoma3ay.utils.LinkClickMovementMethod;

public class CelebrityTermsFragment extends BaseFragment implements TermsView {

    @BindView(R.id.chAgree)
    AppCompatCheckBox chAgree;
    @BindView(R.id.btnAccept)
    AppCompatButton btnAccept;
    @BindView(R.id.actTermsTvContainerHtml)
    AppCompatTextView actTermsTvContainerHtml;
    @BindView(R.id.text_privacy)
    AppCompatTextView text_privacy;
    @BindView(R.id.text_read)
    AppCompatTextView text_read;
    @BindView(R.id.progress)
    FrameLayout progress;

    private TermsPresenter presenter;

    public CelebrityTermsFragment() {
    }

    private void loadTerms() {
        presenter.fetchTerms();
    }

    private void initPresenter() {
        presenter = new TermsPresenterImpl(this);
    }

    /**
     * Checked means a primary-colour background, white text, the get-started label and an enabled
     * button. Unchecked means grey styling, the accept label and a disabled button.
     */
    private void updateAcceptButton(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.btnAccept.setBackgroundResource(R.color.primaryColor);
            this.btnAccept.setTextColor(getResources().getColor(R.color.colorWhite));
            this.btnAccept.setText(R.string.btn_get_started);
            this.btnAccept.setEnabled(true);
        } else {
            this.btnAccept.setBackgroundResource(R.color.gray);
            this.btnAccept.setTextColor(getResources().getColor(R.color.gray_500));
            this.btnAccept.setText(R.string.btn_accept_celebrity);
            this.btnAccept.setEnabled(false);
        }

    }

    public static CelebrityTermsFragment newInstance() {
        return new CelebrityTermsFragment();
    }

    private void setupAgreeListener() {
        // The listener fires only when the checked state changes, so the button keeps its layout
        // state until the box is first toggled.
        this.chAgree.setOnCheckedChangeListener((buttonView, isChecked) -> updateAcceptButton(buttonView, isChecked));
    }


    @Override
    protected void initViews(View v) {
        setupAgreeListener();
        initPresenter();
        loadTerms();
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Any message is handled as a failure to show the terms: the default notice replaces the text,
     * and the message itself is not displayed.
     */
    @Override
    public void onMessage(String message) {
        progress.setVisibility(View.GONE);
        actTermsTvContainerHtml.setText(R.string.default_celebrity_notice);
    }

    /**
     * The click reaches this method through the binding class, which routes btnAccept here.
     */
    @OnClick
    void onAcceptTermsClicked(View v) {
        preferences.setCelebrityTermsAccepted(true);
        // Hands control to HomeActivity through its static listener with the celebrity action and
        // no payload.
        HomeActivity.homeActionListener.onAction("celebrity", null);
    }

    @Override
    public void showContent(Object response) {
        // The spinner is hidden before the isAdded check, so it goes away even when the text is
        // not updated.
        progress.setVisibility(View.GONE);

        // If isAdded() is false the text view is left untouched.
        if (!isAdded()) {
            return;
        }

        Spanned html = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // String.valueOf turns a null response into the text "null". The legacy mode flag
            // keeps the block spacing of the older one-argument call used below Android N.
            html = Html.fromHtml(String.valueOf(response), Html.FROM_HTML_MODE_LEGACY);
        } else {
            html = Html.fromHtml(String.valueOf(response));
        }
        actTermsTvContainerHtml.setText(html);
        // Each clicked link reports its URL here, and the URL is parsed and launched in a custom
        // tab.
        actTermsTvContainerHtml.setMovementMethod(new LinkClickMovementMethod() {
            @Override
            public void onLinkClicked(String url) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                builder.setToolbarColor(requireContext().getResources().getColor(R.color.primaryColor));
                builder.setSecondaryToolbarColor(requireContext().getResources().getColor(R.color.accentColor));
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        btnAccept.setTypeface(getRegularTypeface());
        // The typefaces come from the base class and are set again on every start.
        chAgree.setTypeface(getBoldTypeface());
        text_privacy.setTypeface(getBoldTypeface());
        text_read.setTypeface(getBoldTypeface());
        actTermsTvContainerHtml.setTypeface(getBoldTypeface());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_celeprity_terms;
    }

}
