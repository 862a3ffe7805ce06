/*
 * Non-cancelable full-screen dialog asking the user to update the app, with the message text read
 * from its arguments under messageKey. initViews sets the message and onStart sets the fonts. A
 * click on the update button or the close view dismisses it, and the update button first calls
 * FontUtils.rateApp with the host activity.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.home.HomeActivity;

public class UpdateAppDialog extends BaseDialogFragment {

  @BindView(R.id.btnUpdate)
  AppCompatButton btnUpdate;
  @BindView(R.id.tvUpdateTitle)
  AppCompatTextView tvUpdateTitle;

  @BindView(R.id.tvUpdateMessage)
  AppCompatTextView tvUpdateMessage;

  /**
   * Key the caller must use when putting the message string into the arguments Bundle.
   */
  public static String messageKey = "bundle_message";

  private void showMessage() {
    // requireArguments throws IllegalStateException if no arguments were set; a missing key gives
    // null, which shows as empty text.
    String message = requireArguments().getString(messageKey);
    tvUpdateMessage.setText(message);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // -1 is MATCH_PARENT on both axes.
    dialog.getWindow().setLayout(-1, -1);
    dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Neither back press nor outside touch closes it, so only the click handler dismisses.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    preferences = new AppPreferences(requireActivity());
    presenter = preferences.getLoginResponse();
    // The title divider does not exist on every platform version
    View dividerView = dialog.findViewById(dialog.getContext().getResources()
        .getIdentifier("android:id/titleDivider", null, null));
    try {
      dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
    }catch (NullPointerException e){

    }

    dialog.getWindow().setWindowAnimations(R.style.DialogAnimationPopup);
    return dialog;
  }

  @Override
  protected void initViews(View view) {
   showMessage();
  }



  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_update_app;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }


  @OnClick
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.ivClose:
        break;

      case R.id.btnUpdate:
        // The cast requires the host to be HomeActivity; any other activity throws
        // ClassCastException.
        FontUtils.rateApp((HomeActivity) requireActivity());
        break;

      default:
        // Other ids return before dismiss and leave the dialog open.
        return;
    }
    dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();

    tvUpdateTitle.setTypeface(getRegularTypeface());
    btnUpdate.setTypeface(getRegularTypeface());
    tvUpdateMessage.setTypeface(getBoldTypeface());
  }

}
