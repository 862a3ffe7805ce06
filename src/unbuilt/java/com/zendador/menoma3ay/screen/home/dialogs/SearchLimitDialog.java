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
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.search.view.ShareDialog;

/**
 * Dialog with a share choice and a subscribe choice. Either choice closes it.
 */
public class SearchLimitDialog extends BaseDialogFragment {

  @BindView
  LinearLayoutCompat lnContainer;
  @BindView
  AppCompatTextView dlgConfirmNumberTv;
  @BindView
  AppCompatTextView searchLimitMessageTV;
  @BindView
  AppCompatTextView dlgSearchLimitCardTV;
  @BindView
  AppCompatTextView dlgSearchLimitTvSubscribe;
  @BindView
  AppCompatTextView premiumTV;
  /**
   * Optional. If it is never set, the subscribe button only closes the dialog.
   */
  private PurchaseListener listener;

  public static SearchLimitDialog newInstance() {
    SearchLimitDialog searchLimitDialog = new SearchLimitDialog();
    return searchLimitDialog;
  }

  private void openShareDialog() {
    androidx.fragment.app.c_2 share = ShareDialog.newInstance();
    share.E3(STYLE_NORMAL, R.style.MyAlertDialogStyle);

    // Only add the share dialog if it is not already shown
    if (r1().X("share dialog") == null) {
      r1().i().e(share, "share dialog").h();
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
  public void X1(Bundle savedInstanceState) {
    super.X1(savedInstanceState);
    androidx.appcompat.app.e_2.A(true);
    // The dialog built here is kept only in a local variable, and the settings below apply to that
    // instance.
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().setLayout(-1, -1);
    dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    preferences = new AppPreferences(W2());
    presenter = preferences.getPresenter();
    // The title divider does not exist on every platform version
    View dividerView = dialog.findViewById(dialog.getContext().getResources()
        .getIdentifier("android:id/titleDivider", null, null));
    try {
      dividerView.setBackgroundColor(t1().getColor(R.color.fallTransparent));
    }catch (NullPointerException e){

    }

    // "ar" picks the right-to-left slide animation. Every other language uses left-to-right.
    boolean arabic = d.a.a.a.a_2.b(Y2()).getLanguage().equals("ar");
    dialog.getWindow().setWindowAnimations(arabic
        ? R.style.DialogAnimationFromRightToLeft
        : R.style.DialogAnimationFromLeftToRight);
  }

  @Override
  public void c2() {
    super.c2();
  }

  @Override
  public void f2() {
    super.f2();

  }

  @Override
  public void n2() {
    super.n2();
    // The dialog is closed every time n2 runs.
    v3();
  }

  @OnClick
  public void onCLick(View view) {
    int id = view.getId();
    switch (id) {
      // Tapping the container or the cancel button opens the share dialog, then closes this one.
      case R.id.lnContainer:
      case R.id.dlgSearchLimitCardCancel:
        openShareDialog();
        break;

      case R.id.dlgSearchLimitCardSubscribe:
        // Reports success straight to the listener. No purchase step runs in this class.
        notifyPurchaseSuccess();

        break;

      default:
        // Other ids leave the dialog open.
        return;
    }
    v3();
  }

  @Override
  public void s2() {
    Dialog dialog = y3();
    Window window = dialog.getWindow();
    Point size = new Point();

    Display display = window.getWindowManager().getDefaultDisplay();
    display.getSize(size);

    // -1 is MATCH_PARENT for both sides, so the window fills the screen and its content is
    // centred.
    window.setLayout(-1, -1);
    window.setGravity(Gravity.CENTER);
    super.s2();
  }

  @Override
  public void u2() {
    super.u2();

    dlgConfirmNumberTv.setTypeface(getRegularTypeface());
    searchLimitMessageTV.setTypeface(getBoldTypeface());
    dlgSearchLimitCardTV.setTypeface(getRegularTypeface());
    dlgSearchLimitTvSubscribe.setTypeface(getBoldTypeface());
    premiumTV.setTypeface(getRegularTypeface());
  }


  public interface PurchaseListener {

    void onPurchaseSuccess();
  }
}
