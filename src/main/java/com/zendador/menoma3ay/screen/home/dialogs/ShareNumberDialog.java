/*
 * Builds three localized guide pages into a ViewPager with a circle indicator and moves through
 * them on a Timer every three seconds. initViews sets the static isShowing flag and builds the
 * pager; the timer runs on its own thread, posts each step to the UI thread, and is stopped only
 * in onDestroy. Back presses and outside touches cannot cancel the dialog, so the cancel button
 * closes it, and that button records in preferences that the hint was shown.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.common.adapter.AutoStartAdapter;
import com.zendador.menoma3ay.screen.common.model.ShareItem;
import com.zendador.menoma3ay.screen.home.fragments.SharePhoneFragment;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class ShareNumberDialog extends BaseDialogFragment {

  @BindView(R.id.cancel)
  AppCompatButton cancel;
  @BindView(R.id.content)
  AppCompatTextView content;
  @BindView(R.id.tvHeader)
  AppCompatTextView tvHeader;

  @BindView(R.id.pager)
  ViewPager pager;

  @BindView(R.id.indicator)
  CircleIndicator indicator;


  public static Boolean isShowing = false;

  /**
   * Next page to show; it cycles 0, 1, 2 and wraps when it reaches 3, the number of pages built in
   * setupPager.
   */
  private int pageIndex = 0;
  /**
   * Created by startAutoScroll and cancelled in onDestroy; it stays null if the pager was never
   * set up.
   */
  private Timer slideTimer;

  private void startAutoScroll() {

    slideTimer = new Timer();
    // A delay of 0 shows page 0 at once, then one step every 3000 ms at a fixed rate.
    slideTimer.scheduleAtFixedRate(new SlideTask(), 0, 3000);
  }


  private void setupPager() {
    List<ShareItem> items = new ArrayList<>();

    boolean arabic = LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar");
    // Arabic locales get their own image for each page.
    int one = arabic ? R.drawable.quick_search1_ar : R.drawable.quick_search1;
    int two = arabic ? R.drawable.quick_search2_ar : R.drawable.quick_search2;
    int three = arabic ? R.drawable.quick_search3_ar : R.drawable.quick_search3;
    items.add(new ShareItem(getString(R.string.select_phone_number), "", one));
    items.add(new ShareItem(getString(R.string.click_on_more_options), "", two));
    items.add(new ShareItem(getString(R.string.click_search_in_menom3ay), "", three));

    ArrayList<Fragment> fragments = new ArrayList<>();
    for (ShareItem item : items) {
      fragments.add(SharePhoneFragment.newInstance(item));
    }
    AutoStartAdapter adapter = new AutoStartAdapter(getChildFragmentManager(), fragments);
    pager.setAdapter(adapter);
    // With three pages, a limit of 2 keeps every page created, so wrapping from the last page back
    // to the first does not rebuild fragments.
    pager.setOffscreenPageLimit(2);
    indicator.setViewPager(pager);
    // Started only after the adapter and indicator are set, because the first tick runs
    // immediately.
    startAutoScroll();

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Full width (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT).
    dialog.getWindow().setLayout(-1, -2);
    dialog.getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    return dialog;
  }

  @Override
  protected void initViews(View view) {
    isShowing =true;
    setupPager();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_share_number;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
   
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Covers the case where the dialog is destroyed before initViews has created the timer.
    if(slideTimer!=null){
      slideTimer.cancel();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    isShowing =false;
  }

  @OnClick
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.cancel:
        // The hint flag is set only here; other clicks routed to this method do nothing.
        preferences.setShareNumberHintShown(true);
        dismiss();
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    cancel.setTypeface(getRegularTypeface());
    tvHeader.setTypeface(getRegularTypeface());
    content.setTypeface(getBoldTypeface());
  }

  // Cycles through the three guide pages
  class SlideTask extends TimerTask {

    @Override
    public void run() {
      // A TimerTask runs on the Timer's background thread, but the ViewPager must be changed on
      // the main thread, so the step is posted there.
      requireActivity().runOnUiThread(() -> advancePage());
    }

    private void advancePage() {
      // Skips the step once the fragment is detached or unbind has cleared the pager field.
      if (!isDetached() && pager != null) {
        pager.setCurrentItem(pageIndex++);
        // Example: an index of 2 selects page 2 and becomes 3, which resets to 0, so the next tick
        // shows page 0.
        if (pageIndex == 3) {
          pageIndex = 0;
        }
      }
    }
  }


}
