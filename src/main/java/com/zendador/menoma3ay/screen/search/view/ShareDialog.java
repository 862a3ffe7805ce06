/*
 * Shows a centered share dialog. The Share button asks HomeActivity's static action listener to
 * run a "share" action and then closes the dialog, and the Cancel button only closes it. Views
 * come from share_dialog through ShareDialog_ViewBinding. onCreateDialog makes the window
 * transparent and wrap-sized, onStart sizes it again before the dialog is shown, and onResume
 * applies the fonts.
 */
package com.zendador.menoma3ay.screen.search.view;

import static java.util.Objects.requireNonNull;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.home.HomeActivity;

import com.zendador.menoma3ay.utils.LocaleUtils;

public class ShareDialog extends BaseDialogFragment {

    @BindView(R.id.dlgShare_title)
    AppCompatTextView title;
    @BindView(R.id.dlgShare_desc)
    AppCompatTextView desc;
    @BindView(R.id.dlgShare_shareTv)
    AppCompatTextView shareTv;
    @BindView(R.id.dlgShare_cancelTv)
    AppCompatTextView cancelTv;


    /**
     * Returns a fresh dialog with no arguments bundle.
     */
    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.share_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Preferences are built from the hosting activity, so this needs the fragment attached;
        // requireActivity throws otherwise.
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requireNonNull turns a dialog without a window into a NullPointerException here rather
        // than later.
        requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both flags are set so a back press or a touch outside closes the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Make the title divider transparent
        View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        try {
            // When no divider view is found, view is null and the empty catch leaves the dialog
            // unchanged.
            view.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
        }

        // Arabic is right-to-left, so the dialog slides in from the right
        boolean isArabic = requireNonNull(LocaleUtils.getLocale(requireContext())).getLanguage().equals("ar");
        // The language check needs LocaleUtils to return a locale; a null one throws before the
        // animation is set.
        dialog.getWindow().setWindowAnimations(isArabic ? R.style.DialogAnimationFromRightToLeft : R.style.DialogAnimationFromLeftToRight);
        return dialog;
    }

    @OnClick()
    public void onClickView(View v) {
        try {
            // The catch covers the whole switch, so if the listener call throws, dismiss is
            // skipped; any other view id does nothing.
            switch (v.getId()) {
                case R.id.dlgShare_shareBtn:
                    HomeActivity.homeActionListener.onAction("share", null);
                    // falls through to dismiss the dialog
                case R.id.dlgShare_cancelBtn:
                    dismiss();
                    break;
            }
        } catch (IllegalStateException | NullPointerException ex) {
        }
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        requireNonNull(dialog);
        Window window = dialog.getWindow();
        Point size = new Point();

        requireNonNull(window).getWindowManager().getDefaultDisplay().getSize(size);

        // DialogFragment.onStart shows the dialog, so size and gravity are set before calling
        // super.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // These fields must be bound by now; they are null after the binding is unbound.
        title.setTypeface(getBoldTypeface());
        desc.setTypeface(getBoldTypeface());
        cancelTv.setTypeface(getRegularTypeface());
        shareTv.setTypeface(getRegularTypeface());
    }
}
