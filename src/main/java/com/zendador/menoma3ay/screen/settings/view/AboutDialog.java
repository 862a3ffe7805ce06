/*
 * Shows a full-screen About dialog with a transparent background, listing the user ID, the device
 * ID and a fixed version string. After the third tap on the encrypted icon it also shows the API
 * domain read from Firebase Remote Config. onCreateDialog shapes the window, initViews fills the
 * text and onStart applies typefaces. Each onResume makes the window fill and centre again, and
 * dismissing clears the settings screen's static caller-ID prompt flag.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;

public class AboutDialog extends BaseDialogFragment {


  @BindView(R.id.dlgAbout_versionDescriptionTv)
  AppCompatTextView versionDescriptionTv;
  @BindView(R.id.dlgAbout_userIdTv)
  AppCompatTextView userIdTv;
  @BindView(R.id.dlgAbout_aboutTv)
  AppCompatTextView aboutTVHeader;
  @BindView(R.id.dlgAbout_deviceNumberTv)
  AppCompatTextView deviceNumberTv;


  @BindView(R.id.dlgAbout_domainTv)
  AppCompatTextView domainTv;
  @BindView(R.id.dlgAbout_domainLinkTv)
  AppCompatTextView domainLinkTv;
  @BindView(R.id.dlgAbout_versionTv)
  AppCompatTextView dlgAbout_versionTv;
  @BindView(R.id.dlgAbout_registerIdTv)
  AppCompatTextView dlgAbout_registerIdTv;
  @BindView(R.id.dlgAbout_deviceIdTv)
  AppCompatTextView dlgAbout_deviceIdTv;
  @BindView(R.id.dlgAbout_encryptedTv)
  AppCompatTextView dlgAbout_encryptedTv;
  @BindView(R.id.dlgAbout_view5)
  View view5;

  /**
   * Counts taps for this instance only and is never reset, so a new dialog starts at zero.
   */
  private int clickCount = 0;

  public static AboutDialog newInstance() {
    return new AboutDialog();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.about_dialog;
  }

  // Shows the API domain once the encrypted icon has been tapped three times.
  private void revealDomainLink() {
    ++clickCount;
    // The test is equality, not >=, so the fourth and later taps change nothing while the domain
    // stays shown.
    if (clickCount == 3) {
      domainLinkTv.setText(FirebaseRemoteConfig.getInstance().getString("app_api_url_pro"));
      domainTv.setVisibility(View.VISIBLE);
      domainLinkTv.setVisibility(View.VISIBLE);
      view5.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    Dialog mDialog = super.onCreateDialog(savedInstanceState);
    // MATCH_PARENT in both directions plus a transparent background leaves any visible frame to
    // the layout itself.
    mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mDialog.setCanceledOnTouchOutside(true);
    mDialog.setCancelable(true);
    // getIdentifier returns 0 when no such platform id exists; findViewById then gives null, and
    // the caught NullPointerException just skips recolouring.
    int dividerId = mDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
    View divider = mDialog.findViewById(dividerId);
    try {
      divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
    } catch (NullPointerException ex) {
    }
    mDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    return mDialog;
  }


  @Override
  protected void initViews(View view) {
    userIdTv.setText(String.valueOf(preferences.getLoginResponse().getUserId()));
    deviceNumberTv.setText(String.valueOf(preferences.getDeviceId()));
    try {
      // Formats the app_version resource with the literal "1.10.5" and "290"; if a
      // NullPointerException is thrown here, the text is left as it was.
      versionDescriptionTv.setText(getString(R.string.app_version,
          "1.10.5", String.valueOf(290)));
    } catch (NullPointerException ignored) {
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Both ids feed one handler, which tells them apart by view id; the binding class attaches it
   * through a debouncing listener.
   */
  @OnClick({R.id.dlgAbout_backIv, R.id.dlgAbout_encryptedIv})
  public void onClickView(View view) {
    // An IllegalStateException from dismiss or the reveal is swallowed, so that click simply has
    // no effect.
    try {
      switch (view.getId()) {
        case R.id.dlgAbout_backIv:
          dismiss();
          break;
        case R.id.dlgAbout_encryptedIv:
          revealDomainLink();
          break;
      }
    } catch (IllegalStateException ignored) {
    }
  }


  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Set false on every dismissal, whichever way the dialog was closed.
    SettingsFragment.sEnableCallerIdPrompt = false;
  }

  @Override
  public void onResume() {
    Window window = getDialog().getWindow();
    Point size = new Point();
    // store dimensions of the screen in `size`
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getSize(size);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // set the above layout in gravity centre
    window.setGravity(Gravity.CENTER);
    super.onResume();
  }


  @Override
  public void onStart() {
    super.onStart();
    // Typefaces come from the base class and are set after super.onStart; only the version
    // description is bold.
    versionDescriptionTv.setTypeface(getBoldTypeface());
    userIdTv.setTypeface(getRegularTypeface());
    deviceNumberTv.setTypeface(getRegularTypeface());
    domainTv.setTypeface(getRegularTypeface());
    domainLinkTv.setTypeface(getRegularTypeface());
    dlgAbout_versionTv.setTypeface(getRegularTypeface());
    dlgAbout_registerIdTv.setTypeface(getRegularTypeface());
    dlgAbout_deviceIdTv.setTypeface(getRegularTypeface());
    dlgAbout_encryptedTv.setTypeface(getRegularTypeface());
    aboutTVHeader.setTypeface(getRegularTypeface());
  }
}
