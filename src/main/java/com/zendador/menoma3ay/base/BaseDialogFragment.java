/*
 * Base for full-screen dialog fragments. onCreateDialog styles the window and loads the stored
 * login response, and onCreateView inflates the subclass layout. onViewCreated binds the annotated
 * empty-state views and calls initViews, and onStart picks locale-dependent typefaces and applies
 * them to those views. The binding made in onViewCreated is released in onDestroyView. Subclasses
 * supply getLayoutResId and initViews and can use the alert, confirm and translate helpers.
 */
package com.zendador.menoma3ay.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.utils.views.DialogConstants;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils2;
import com.zendador.menoma3ay.utils.PayloadUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

/**
 * The base from which all Dialog Fragments will be used
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    //Fonts
    public Typeface titleTypeface;
    /**
     * bodyTypeface backs getBoldTypeface and titleTypeface backs getRegularTypeface; both stay
     * null until onStart, so the getters fall back to FontUtils before then.
     */
    public Typeface bodyTypeface;
    //All Fragments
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
     * Set in onCreateDialog and again in onStart if it is still null.
     */
    public AppPreferences preferences;
    public LoginResponse presenter;
    private String tag = BaseDialogFragment.class.getSimpleName();
    private Unbinder unbinder;

    /**
     * A layout with appRecycle_noContentDescTv is taken to carry the other seven empty-state views
     * too. The assert lines check nothing unless assertions are enabled, so a missing view shows
     * up as the NullPointerException caught below, and the views after it keep their old font.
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
                assert appRecycle_noContentDescTv != null;

                appRecycle_noContentDescTv.setTypeface(getBoldTypeface());

                assert search_log_empty_desc != null;
                search_log_empty_desc.setTypeface(getBoldTypeface());
                assert search_log_empty_title != null;

                search_log_empty_title.setTypeface(getRegularTypeface());

                assert tr_try_again != null;
                tr_try_again.setTypeface(getBoldTypeface());


            }

            // The banner label is handled on its own, so it gets its font even in layouts without
            // the empty-state views.
            if (layBannerTvRemoveAd != null)
                layBannerTvRemoveAd.setTypeface(getBoldTypeface());


        } catch (NullPointerException ex) {
            Log.e(tag, ex.getMessage());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.preferences = new AppPreferences(requireContext());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        /**
         * Apply RTL on SDK 24 and below
         */
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // Arabic is matched case-insensitively here; other languages keep the default layout
            // direction.
            if (LocaleUtils.getLocale(requireContext()).getLanguage().equalsIgnoreCase("ar"))
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // The window fills the screen in both directions, and the transparent background below
        // removes the dialog's default frame, so only the inflated layout shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        /**
         * Make the dialog background transparent
         */
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);

        // presenter holds the stored login response; onStart reloads it if it is still null.
        presenter = preferences.getLoginResponse();

        /**
         * Make the title divider transparent
         */
        View titleDivider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));

        // Only runs when the window has a view with the platform titleDivider id; a
        // NullPointerException while recolouring it is ignored.
        if (titleDivider != null) {
            try {
                titleDivider.setBackgroundColor(
                        getResources().getColor(R.color.fallTransparent));
            } catch (NullPointerException ex) {
            }
        }

        return dialog;
    }

    protected abstract int getLayoutResId();

    /**
     * Init the view and its related variables
     */
    protected abstract void initViews(View view);

    /**
     * Translate a String value
     */
    public String translate(String value) {


        return PayloadUtils.translate(value);
    }


    /**
     * Returns titleTypeface once onStart has set it, otherwise FontUtils style Typeface.NORMAL,
     * which is 0.
     */
    public Typeface getRegularTypeface() {
        if (titleTypeface != null) {


            return titleTypeface;
        }
        return FontUtils.getTypeface(Typeface.NORMAL);
    }


    /**
     * The fallback index 2 is the same one onStart picks for bodyTypeface outside Arabic locales.
     */
    public Typeface getBoldTypeface() {

        if (bodyTypeface != null) {
            return bodyTypeface;
        }
        return FontUtils.getTypeface(2);

    }

    /**
     * context must be an AppCompatActivity; a null context does nothing, and an
     * IllegalStateException from show is swallowed, so the dialog simply does not appear. The tag
     * is the runtime subclass's simple name.
     */
    public void showDialog(Context context) {
        if (context != null) {
            try {
                show(((AppCompatActivity) context).getSupportFragmentManager(), getClass().getSimpleName());
            } catch (IllegalStateException ex) {
            }
        }
    }

    /**
     * The following two methods show an alert or a confirmation message.
     */

    protected void showAlertDialog(String message) {
        new DialogConstants.Builder(getActivity(), message, DialogConstants.STYLE_DEFAULT, DialogConstants.TYPE_ALERT, DialogConstants.MODE_DEFAULT)
                .show();

    }

    /**
     * Same as showAlertDialog.
     */
    protected void showMessage(String message) {
        showAlertDialog(message);
    }

    protected void showConfirmDialog(String message) {
        new DialogConstants.Builder(getActivity(), message, DialogConstants.STYLE_DEFAULT, DialogConstants.TYPE_CONFIRM, DialogConstants.MODE_DEFAULT)
                .show();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view;

        view = inflater.inflate(getLayoutResId(), container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onViewCreated; unbinding nulls every bound field, so the fragment
        // keeps no reference to the old views.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // getActivity() is checked first, because hiding the keyboard needs a non-null value there.
        if (getActivity() != null) {
            KeyboardUtils2.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        }
        super.onDismiss(dialog);
    }

    /**
     * Writes nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();

        // If either reference is missing, both are reloaded from a fresh AppPreferences.
        if (preferences == null || presenter == null) {
            preferences = new AppPreferences(requireActivity());
            presenter = preferences.getLoginResponse();
        }

        // Fonts are loaded before any getTypeface call: Arabic picks indexes 3 and 1, every other
        // language 0 and 2. This language check is case-sensitive, unlike the RTL check in
        // onCreateDialog.
        FontUtils.loadFonts(requireActivity());
        /**
         * Prepare fonts
         */

        if (LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar")) {
            titleTypeface = FontUtils.getTypeface(3);
            bodyTypeface = FontUtils.getTypeface(1);

        } else {
            titleTypeface = FontUtils.getTypeface(0);
            bodyTypeface = FontUtils.getTypeface(2);

        }

        /**
         * Apply fonts for all views
         */
        applyFonts();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes before initViews so subclasses can use the bound fields there.
        super.onViewCreated(view, savedInstanceState);
        // Bind the Butterknife's view for fragment
        unbinder = ButterKnife.bind(this, view);

        // Init all menoma3ay views to start initializing them
        initViews(view);
    }
}
