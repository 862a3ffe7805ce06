/*
 * Base for app fragments. onCreate loads fonts, preferences and locale-dependent typefaces, and
 * onCreateView inflates the subclass layout under AppTheme, binds the annotated views, calls
 * initViews and loads a banner ad when the layout has one and ads are enabled. onStart then
 * applies fonts to the shared empty-state views. A loading dialog built on first use is shown and
 * hidden with showLoading and dismissLoading and torn down in onDestroy.
 */
package com.zendador.menoma3ay.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.utils.views.DialogConstants;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.PayloadUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

/**
 * The base from which all Fragments will be used
 */
public abstract class BaseFragment extends Fragment {
    //Fonts
    private Typeface regularTypeface;
    /**
     * Picked in onCreate, before the view exists, so initViews and showLoading already get the
     * locale-dependent typefaces.
     */
    private Typeface boldTypeface;
    //LoadingDialog
    private Dialog loadingDialog;

    //All Fragments
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.appRecycle_noResultDesc)
    AppCompatTextView appRecycle_noResultDesc;
    @BindView(R.id.no_results_tv)
    AppCompatTextView no_results_tv;
    @BindView(R.id.tv_no_intenet)
    AppCompatTextView tv_no_intenet;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;
    @BindView(R.id.appRecycle_noContentDescTv)

    AppCompatTextView appRecycle_noContentDescTv;
    @BindView(R.id.search_log_empty_desc)
    AppCompatTextView search_log_empty_desc;
    @BindView(R.id.search_log_empty_title)
    AppCompatTextView search_log_empty_title;
    @BindView(R.id.tr_try_again)
    AppCompatTextView tr_try_again;
    @BindView(R.id.layBannerTvRemoveAd)
    AppCompatTextView layBannerTvRemoveAd;

    /**
     * Assigned in onCreate, again in onCreateView, and in onStart if it is still null.
     */
    public AppPreferences preferences;

    /**
     * Kept so onDestroyView can detach the inflated view from its parent.
     */
    private View rootView;

    public LoginResponse presenter;
    private String tag = BaseFragment.class.getSimpleName();

    /**
     * A layout with appRecycle_noContentDescTv is taken to carry the other empty-state views too;
     * a missing one raises the NullPointerException caught below, and the views after it keep
     * their old font.
     */
    private void applyFonts() {
        try {
            if (appRecycle_noContentDescTv != null) {

                assert appRecycle_noResultDesc != null;
                appRecycle_noResultDesc.setTypeface(getBoldTypeface());
                assert tv_no_intenet != null;

                tv_no_intenet.setTypeface(getBoldTypeface());
                assert no_results_tv != null;

                no_results_tv.setTypeface(getRegularTypeface());

                assert appRecycle_noContentTv != null;

                appRecycle_noContentTv.setTypeface(getRegularTypeface());

                appRecycle_noContentDescTv.setTypeface(getBoldTypeface());

                assert search_log_empty_desc != null;
                search_log_empty_desc.setTypeface(getBoldTypeface());
                assert search_log_empty_title != null;

                search_log_empty_title.setTypeface(getRegularTypeface());

                assert tr_try_again != null;
                tr_try_again.setTypeface(getBoldTypeface());


            }

        } catch (NullPointerException ex) {
            Log.e(tag, ex.getMessage());
        }
    }

    /**
     * Init the view and its related variables
     */
    protected abstract void initViews(View view);


    /**
     * The first call builds the dialog from R.layout.dialog_loading: back and outside taps cannot
     * cancel it, and it is full width with wrap-content height on a transparent background. Later
     * calls reuse that instance, and the fragment must be attached.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(requireContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(R.layout.dialog_loading);

            AppCompatTextView loadingTV = loadingDialog.findViewById(R.id.tvLoadingMessage);
            loadingTV.setTypeface(getRegularTypeface());

            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        }

        loadingDialog.show();

    }

    /**
     * Does nothing if showLoading never ran or onDestroy already cleared the dialog.
     */
    public void dismissLoading() {


        if (loadingDialog != null) {
            loadingDialog.dismiss();

        }
    }

    /**
     * The following three methods help to show the three types of constant dialogs:
     * 1- Loading Dialog, 2- Confirm Dialog, and 3- Alert Dialog.
     */

    protected void showAlertDialog(String message) {
        new DialogConstants.Builder(getActivity(), message, DialogConstants.STYLE_DEFAULT, DialogConstants.TYPE_ALERT, DialogConstants.MODE_DEFAULT)
                .show();

    }

    protected void showConfirmDialog(String message) {
        new DialogConstants.Builder(getActivity(), message, DialogConstants.STYLE_DEFAULT, DialogConstants.TYPE_CONFIRM, DialogConstants.MODE_DEFAULT)
                .show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        /**
         * Prepare fonts
         */
        FontUtils.loadFonts(requireActivity());


        /**
         * Init preferences
         */
        preferences = new AppPreferences(requireActivity());

        // Arabic picks typeface indexes 3 and 1, every other language 0 and 2; the language check
        // is case-sensitive.
        if (LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar")) {
            regularTypeface = FontUtils.getTypeface(3);
            boldTypeface = FontUtils.getTypeface(1);

        } else {
            regularTypeface = FontUtils.getTypeface(0);
            boldTypeface = FontUtils.getTypeface(2);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating through a clone of the inflater wrapped in AppTheme gives the layout that
        // theme whatever the host activity's theme is.
        final Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);


        preferences = new AppPreferences(requireContext());

        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);

        rootView = localInflater.inflate(getLayoutResId(), container, false);

        // The login response is loaded before binding and initViews, so subclasses can read
        // presenter inside initViews.
        presenter = preferences.getLoginResponse();

        // Bind the Butterknife's view for fragment
        ButterKnife.bind(this, rootView);
        // Init all menoman3ay views to start initializing them
        initViews(rootView);


        // An ad is requested only when the layout has R.id.adView and ads are enabled in
        // preferences.
        if (adView != null && preferences.isAdsEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().i("android_studio:ad_template")
                    .d();
            adView.loadAd(adRequest);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes rootView from its parent.
        if (rootView != null) {
            // If rootView still has a parent, it is removed from it before the reference is
            // dropped.
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
        rootView = null;
    }

    @Override
    public void onDestroy() {
        // Dismissing and nulling keeps the dialog from outliving the fragment, and a later
        // showLoading builds a fresh one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }


    /**
     * Writes nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Translate a String value
     */
    public String translate(String value) {


        return PayloadUtils.translate(value);
    }


    @Override
    public void onStart() {
        super.onStart();

        if (preferences == null || presenter == null) {
            preferences = new AppPreferences(requireActivity());
            presenter = preferences.getLoginResponse();
        }

        /**
         * Apply fonts for all views
         */
        applyFonts();

        // The banner label's font is set outside applyFonts, so layouts without the empty-state
        // views still get it.
        if (layBannerTvRemoveAd != null)
            layBannerTvRemoveAd.setTypeface(getBoldTypeface());

    }

    /**
     * Returns index 3 in every locale, unlike regularTypeface, which depends on the language.
     */
    protected Typeface getTitleTypeface() {
        return FontUtils.getTypeface(3);
    }

    /**
     * Typeface.NORMAL is 0, the same index used for regularTypeface outside Arabic locales.
     */
    protected Typeface getDefaultTypeface() {
        return FontUtils.getTypeface(Typeface.NORMAL);
    }

    protected abstract int getLayoutResId();

    /**
     * The fallback is used only while onCreate has not yet set regularTypeface.
     */
    public Typeface getRegularTypeface() {
        if (regularTypeface != null) {
            return regularTypeface;
        }
        return FontUtils.getTypeface(Typeface.NORMAL);
    }


    public Typeface getBoldTypeface() {

        if (boldTypeface != null) {
            return boldTypeface;
        }
        // Index 2 matches boldTypeface outside Arabic locales.
        return FontUtils.getTypeface(2);

    }


}
