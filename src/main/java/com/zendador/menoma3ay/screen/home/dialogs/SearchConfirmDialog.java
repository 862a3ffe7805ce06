/*
 * Shows a confirmation for a phone number passed in through setConfirmNumber, saves that number in
 * AppPreferences and, on the yes button, sends it to HomeActivity's static homeActionListener. The
 * caller must set the number before onStart, because onStart writes it into the text view and
 * creates the appStorage instance that persistNumber uses. The static isShowing flag is true from
 * initViews until onDestroyView, so other code can check whether an instance is on screen.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.home.HomeActivity;

public class SearchConfirmDialog extends BaseDialogFragment {

  /**
   * Set by the caller before the dialog starts; it is shown in onStart, saved by persistNumber and
   * sent on confirm.
   */
  private String  confirmNumber;
  @BindView(R.id.dlgConfirmNumberTv)
  AppCompatTextView confirmTextMessage;
  @BindView(R.id.dlgConfirmTvMessage)
  AppCompatTextView dlgConfirmTvMessage;
  @BindView(R.id.dlgSearchConfirmTvcancel)
  AppCompatTextView dagConfirmedYes;
  @BindView(R.id.dlgSearchConfirmTvYes)
  AppCompatTextView dlgRedeemTvYes;

  /**
   * Null until onStart creates it; persistNumber dereferences it, which is why onDismiss wraps its
   * call in a catch.
   */
  private AppPreferences appStorage;

  public static Boolean isShowing = false;


  private void persistNumber(){
    appStorage.saveSearchNumber(confirmNumber);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    // preferences and presenter are inherited fields; presenter receives the stored login
    // response.
    preferences = new AppPreferences(requireActivity());
    presenter = preferences.getLoginResponse();
    // The title divider does not exist on every platform version
    View dividerView = dialog.findViewById(dialog.getContext().getResources()
        .getIdentifier("android:id/titleDivider", null, null));
    try {
      // findViewById returns null where the divider is missing, so this call throws and the catch
      // leaves the dialog unchanged.
      dividerView.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
    }catch (NullPointerException e){

    }

    dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    return dialog;
  }


  @Override
  protected void initViews(View view) {
    isShowing =true;
  }


  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_search_confirm;
  }

  public void setConfirmNumber(String confirmNumber) {
    this.confirmNumber = confirmNumber;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    isShowing =false;
  }

  @OnClick
  public void onClick(View view) {
    int id = view.getId();
    // Runs before the id check, so the number is saved on every click routed here, including ids
    // that fall to default and do not dismiss.
    persistNumber();
    switch (id) {
      case R.id.dlgConfirmCardCancel:
        break;

      case R.id.dlgConfirmcardYes:
        // Only the yes id notifies the home screen; cancel just saves and dismisses.
        HomeActivity.homeActionListener.onNumberConfirmed(confirmNumber);
        break;

      default:
        return;
    }
    dismiss();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    try {
      // Saves again on every dismissal, including the outside touches and back presses that
      // setCancelable allows; if the dialog is dismissed before onStart has set appStorage, the
      // NullPointerException is swallowed.
      persistNumber();
    }catch (NullPointerException e){

    }
  }

  @Override
  public void onStart() {
    super.onStart();
    appStorage = new AppPreferences(requireActivity());
    confirmTextMessage.setText(confirmNumber);
    confirmTextMessage.setTypeface(getBoldTypeface());
    dlgConfirmTvMessage.setTypeface(getBoldTypeface());
    dagConfirmedYes.setTypeface(getRegularTypeface());
    dlgRedeemTvYes.setTypeface(getRegularTypeface());
  }



}
