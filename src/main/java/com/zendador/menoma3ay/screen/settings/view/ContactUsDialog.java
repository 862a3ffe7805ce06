/*
 * Collects a feedback message and a feedback type, checks the network and the text, and sends the
 * message as JSON through ContactUsPresenter. The type starts as "Something Isn't Working". It
 * changes when ReportProblemDialog, opened as a target fragment with request code 20, returns an
 * intent that onActivityResult reads. submitFeedback maps the type to the numeric id that
 * buildFeedbackJson writes. The presenter reports back through the ContactUsView callbacks, which
 * drive the send button's progress state and the success or error dialogs, each skipped once the
 * fragment is detached.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.info.DeviceInfo;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.contactus.data.ContactUsRepository;
import com.zendador.menoma3ay.screen.contactus.presenter.ContactUsPresenter;
import com.zendador.menoma3ay.screen.contactus.presenter.ContactUsPresenterImpl;

import com.zendador.menoma3ay.utils.KeyboardUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsDialog extends BaseDialogFragment implements ContactUsView {

  private static final String TAG = ContactUsDialog.class.getSimpleName();
  @BindView(R.id.dlgContact_somethingTv)
  AppCompatTextView somethingTv;
  @BindView(R.id.dlgContact_feedbackEt)
  AppCompatEditText feedbackEt;
  @BindView(R.id.dlgContact_sendBtn)
  CircularProgressButton dlgContact_sendBtn;
  @BindView(R.id.dlgContact_feedbackTv)
  AppCompatTextView feedbackTV;
  private ContactUsPresenter contactUsPresenter;
  /**
   * The default label and id agree with the mapping in submitFeedback, where "Something Isn't
   * Working" is 1.
   */
  private String feedbackType = "Something Isn't Working";
  private int feedbackTypeId = 1;

  private JSONObject buildFeedbackJson() {
    JSONObject json = new JSONObject();
    // A JSONException leaves the object holding only the keys put before the failure, and that
    // object is still returned.
    try {
      // This is the inherited presenter, not contactUsPresenter; it supplies the user id and the
      // phone.
      json.put("user_id", presenter.getUserId());
      json.put("api_key", preferences.getLoginResponse().getApiKey());
      // DeviceInfo.details and a fixed version line follow the typed text directly, so the server
      // receives them as one message string.
      json.put("message", feedbackEt.getText().toString() + DeviceInfo.details + " \nmenoma3ay Android version 1.5.1");
      json.put("phone", presenter.getPhone());
      json.put("type", feedbackTypeId);
      json.put("build", "a-8");
      json.put("device_type", "a");
      json.put("device_token", DeviceTokenHolder.token);
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    return json;
  }


  public static ContactUsDialog newInstance() {
    return new ContactUsDialog();
  }

  /**
   * Builds a result intent under the same "feedback_type" key that onActivityResult reads.
   */
  static Intent buildFeedbackTypeIntent(String feedbackType) {
    return new Intent().putExtra("feedback_type", feedbackType);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.contact_us_dialog;
  }

  private void submitFeedback() {
    // Must run before buildFeedbackJson, which reads feedbackTypeId; e.g. "Spam or Abuse" sets 2,
    // "General Feedback" sets 3, and an unknown label keeps the previous id.
    switch (feedbackType) {
      case "General Feedback":
        feedbackTypeId = 3;
        break;
      case "Something Isn't Working":
        feedbackTypeId = 1;
        break;
      case "Spam or Abuse":
        feedbackTypeId = 2;
        break;
    }
    String body = buildFeedbackJson().toString();
    body = translate(body);
    // The network is checked before the text, so with no connection the network alert appears even
    // for an empty message.
    if (NetworkUtils.isNetworkAvailable(requireContext())) {
      if (feedbackEt.getText() != null && !feedbackEt.getText().toString().isEmpty()) {
        contactUsPresenter.sendFeedback(body, 8);
      } else {
        showAlertDialog(getResources().getString(R.string.feedback_require));
      }
    } else {
      showAlertDialog(getResources().getString(R.string.no_network_found_please_check_your_connection_and_try_again));
    }

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    Dialog mDialog = super.onCreateDialog(savedInstanceState);
    mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mDialog.setCanceledOnTouchOutside(true);
    mDialog.setCancelable(true);
    int dividerId = mDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
    View divider = mDialog.findViewById(dividerId);
    try {
      divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
    } catch (NullPointerException ignored) {
    }
    mDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    return mDialog;
  }


  @Override
  protected void initViews(View view) {
    // The presenter is created here, after view binding, so submitFeedback works only once
    // initViews has run.
    contactUsPresenter = new ContactUsPresenterImpl(this, new ContactUsRepository());
  }

  @Override
  public void showSuccess(String message) {
    // Callbacks may arrive after the fragment is detached; returning early keeps views and
    // resources from being used then.
    if (!isAdded())
      return;
    feedbackEt.setText("");
    showConfirmDialog(message);
  }

  @Override
  public void showError(String errorMessage) {
    if (!isAdded())
      return;
    showAlertDialog(errorMessage);

  }

  private void openReportProblemDialog() {
    Fragment reportProblemDialogFragment = ReportProblemDialog.newInstance();
    // Request code 20 ties the picker's result to the check in onActivityResult.
    reportProblemDialogFragment.setTargetFragment(this, 20);
    getParentFragmentManager().beginTransaction().add(reportProblemDialogFragment, TAG).commit();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode is not checked, so any returned intent updates the type; a label that matches no
    // case is still stored, while the shown text stays as it was.
    if (requestCode == 20 && data != null) {
      // The intent must carry the extra; without it feedbackType becomes null and the switch below
      // throws NullPointerException.
      feedbackType = data.getStringExtra("feedback_type");
      switch (feedbackType) {
        case "Something Isn't Working":
          somethingTv.setText(getString(R.string.something));
          break;
        case "Spam or Abuse":
          somethingTv.setText(getString(R.string.spam));
          break;
        case "General Feedback":
          somethingTv.setText(getString(R.string.feedback));
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void hideProgress() {
    if (!isAdded())
      return;
    // The keyboard is hidden only while the activity is neither destroyed nor finishing.
    if (!requireActivity().isDestroyed() && !requireActivity().isFinishing())
      KeyboardUtils.hideKeyboard(getContext());
    dlgContact_sendBtn.l();
  }

  @Override
  public void showProgress() {
    if (!isAdded())
      return;
    dlgContact_sendBtn.startAnimation();
  }

  /**
   * No ids are listed here; ContactUsDialog_ViewBinding attaches this handler to four views
   * itself.
   */
  @OnClick
  public void onClickView(View view) {
    try {
      switch (view.getId()) {
        case R.id.dlgContact_backIv:
          dismiss();
          break;
        // Tapping the label and tapping the more icon both open the type picker.
        case R.id.dlgContact_somethingTv:
        case R.id.dlgContact_moreIv:
          openReportProblemDialog();
          break;
        case R.id.dlgContact_sendBtn:
          submitFeedback();
          break;
      }
    } catch (IllegalStateException ignored) {
    }
  }


  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Below KITKAT the static flag is left as it was.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      SettingsFragment.sEnableCallerIdPrompt = false;
    }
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
    somethingTv.setTypeface(getBoldTypeface());
    feedbackEt.setTypeface(getBoldTypeface());
    dlgContact_sendBtn.setTypeface(getRegularTypeface());
    feedbackTV.setTypeface(getBoldTypeface());
  }

}
