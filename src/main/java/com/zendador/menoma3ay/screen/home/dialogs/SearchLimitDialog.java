/*
 * Full-screen dialog shown when a search limit is reached, with two ways out: the container or the
 * cancel card opens the share dialog, and the subscribe card calls the optional PurchaseListener.
 * Each of those clicks then dismisses, and onPause dismisses too, so the dialog never outlives the
 * screen going to the background. onCreateDialog sets the window size, background, cancel rules
 * and a locale-dependent slide animation, and onResume reapplies the full-screen, centred layout
 * before the base class resumes.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.search.view.ShareDialog;

public class SearchLimitDialog extends BaseDialogFragment {

  @BindView(R.id.lnContainer)
  LinearLayoutCompat lnContainer;
  @BindView(R.id.dlgConfirmNumberTv)
  AppCompatTextView dlgConfirmNumberTv;
  @BindView(R.id.dlgSearchLimitTvMessage)
  AppCompatTextView searchLimitMessageTV;
  @BindView(R.id.dlgSearchLimitCardTV)
  AppCompatTextView dlgSearchLimitCardTV;
  @BindView(R.id.dlgSearchLimitTvSubscribe)
  AppCompatTextView dlgSearchLimitTvSubscribe;
  @BindView(R.id.premiumTV)
  AppCompatTextView premiumTV;
  /**
   * Optional and set through setListener; when it is null, the subscribe click only dismisses.
   */
  private PurchaseListener listener;

  public static SearchLimitDialog newInstance() {
    SearchLimitDialog searchLimitDialog = new SearchLimitDialog();
    return searchLimitDialog;
  }

  private void openShareDialog() {
    androidx.fragment.app.DialogFragment share = ShareDialog.newInstance();
    share.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);

    // Only add the share dialog if it is not already shown
    if (getParentFragmentManager().findFragmentByTag("share dialog") == null) {
      // Added to the parent manager rather than this dialog's child manager, so it stays after
      // this dialog dismisses straight afterwards.
      getParentFragmentManager().beginTransaction().add(share, "share dialog").commit();
    }

  }

  private void notifyPurchaseSuccess() {
    if (listener != null) {
      Log.d("SearchLimitDialog", "onPurchaseSuccess: delegate not null ");
      listener.onPurchaseSuccess();
    }
  }

  @Override
  protected void initViews(View view) {
    Log.d("SearchLimitDialog", "bindViews: ");
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_search_limit;
  }

  public void setListener(PurchaseListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    preferences = new AppPreferences(requireActivity());
    presenter = preferences.getLoginResponse();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog built here is the one that is shown, and the settings below apply to that
    // instance.
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // -1 is MATCH_PARENT for width and height, so the transparent window covers the screen.
    dialog.getWindow().setLayout(-1, -1);
    dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    // The title divider does not exist on every platform version
    View dividerView = dialog.findViewById(dialog.getContext().getResources()
        .getIdentifier("android:id/titleDivider", null, null));
    try {
      dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
    }catch (NullPointerException e){

    }

    // Arabic gets the right-to-left slide; every other language slides from left to right.
    boolean arabic = LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar");
    dialog.getWindow().setWindowAnimations(arabic
        ? R.style.DialogAnimationFromRightToLeft
        : R.style.DialogAnimationFromLeftToRight);
    return dialog;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();

  }

  @Override
  public void onPause() {
    super.onPause();
    // Because it dismisses on pause, returning to the app does not bring this dialog back, and the
    // host must show a new one.
    dismiss();
  }

  @OnClick
  public void onCLick(View view) {
    int id = view.getId();
    switch (id) {
      // A tap on the container falls through to the cancel case, so it also opens the share
      // dialog.
      case R.id.lnContainer:
      case R.id.dlgSearchLimitCardCancel:
        openShareDialog();
        break;

      case R.id.dlgSearchLimitCardSubscribe:
        notifyPurchaseSuccess();

        break;

      default:
        // Other ids return before dismiss and leave the dialog open.
        return;
    }
    dismiss();
  }

  @Override
  public void onResume() {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    Point size = new Point();

    Display display = window.getWindowManager().getDefaultDisplay();
    display.getSize(size);

    // Reapplied on every resume, before super.onResume, so the window stays full-screen and
    // centred.
    window.setLayout(-1, -1);
    window.setGravity(Gravity.CENTER);
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();

    dlgConfirmNumberTv.setTypeface(getRegularTypeface());
    searchLimitMessageTV.setTypeface(getBoldTypeface());
    dlgSearchLimitCardTV.setTypeface(getRegularTypeface());
    dlgSearchLimitTvSubscribe.setTypeface(getBoldTypeface());
    premiumTV.setTypeface(getRegularTypeface());
  }


  /**
   * Implemented by the host to be told that the subscribe card was tapped.
   */
  public interface PurchaseListener {

    void onPurchaseSuccess();
  }
}
