/*
 * Binds ShareFragment's views from its layout and routes four clickable views to its onClick,
 * using ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor assigns
 * thirteen fragment fields, while the rate and share cards are looked up only to receive a
 * listener. unbind nulls those fields, detaches all four listeners and then unbinds the base
 * class.
 */
package com.zendador.menoma3ay.screen.share.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class ShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by the first unbind; a null value marks the binding as already released.
   */
  private ShareFragment target;

  /**
   * These four views keep their listeners until unbind detaches them; the two card fields are the
   * only references this class holds to those cards.
   */
  private View reloadIvView;

  private View redeemButtonView;

  private View rateUsCardView;

  private View shareAppCardView;

  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type.
    target.fragShareTvPoints = Utils.findRequiredViewAsType(source, R.id.fragShareTvPoints, "field 'fragShareTvPoints'", AppCompatTextView.class);
    target.pointsTV = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsTV'", AppCompatTextView.class);
    target.fragShaeTvUserId = Utils.findRequiredViewAsType(source, R.id.fragShaeTvUserId, "field 'fragShaeTvUserId'", AppCompatTextView.class);
    target.chanceTV = Utils.findRequiredViewAsType(source, R.id.chanceTV, "field 'chanceTV'", AppCompatTextView.class);
    target.shareDescriptionTV = Utils.findRequiredViewAsType(source, R.id.shareDescriptionTV, "field 'shareDescriptionTV'", AppCompatTextView.class);
    target.rateTV = Utils.findRequiredViewAsType(source, R.id.rateTV, "field 'rateTV'", AppCompatTextView.class);
    target.rateDesc = Utils.findRequiredViewAsType(source, R.id.rateDesc, "field 'rateDesc'", AppCompatTextView.class);
    target.shareAppTV = Utils.findRequiredViewAsType(source, R.id.shareAppTV, "field 'shareAppTV'", AppCompatTextView.class);
    target.fragShareWSMainLayout = Utils.findRequiredViewAsType(source, R.id.fragShareWSMainLayout, "field 'fragShareWSMainLayout'", SwipeRefreshLayout.class);
    target.fragShareLnPoints = Utils.findRequiredViewAsType(source, R.id.fragShareLnPoints, "field 'fragShareLnPoints'", LinearLayoutCompat.class);
    // Found untyped first because the same view is stored as a field, given a listener and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.fragShareIvReload, "field 'fragShareIvReload' and method 'onClick'");
    target.fragShareIvReload = Utils.castView(view, R.id.fragShareIvReload, "field 'fragShareIvReload'", AppCompatImageView.class);
    reloadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragSharePwPoints = Utils.findRequiredViewAsType(source, R.id.fragSharePwPoints, "field 'fragSharePwPoints'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fragShareCpbRedeemNew, "field 'fragShareCpbRedeemNew' and method 'onClick'");
    target.fragShareCpbRedeemNew = Utils.castView(view, R.id.fragShareCpbRedeemNew, "field 'fragShareCpbRedeemNew'", CircularProgressButton.class);
    redeemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cards have no fragment field, so onClick can only tell them apart by the ids it switches
    // on.
    view = Utils.findRequiredView(source, R.id.fragShareCardRateUs, "method 'onClick'");
    rateUsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragShareCardShareApp, "method 'onClick'");
    shareAppCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run after the fragment's layout is gone and only once.
   */
  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // A repeated call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragShareTvPoints = null;
    target.pointsTV = null;
    target.fragShaeTvUserId = null;
    target.chanceTV = null;
    target.shareDescriptionTV = null;
    target.rateTV = null;
    target.rateDesc = null;
    target.shareAppTV = null;
    target.fragShareWSMainLayout = null;
    target.fragShareLnPoints = null;
    target.fragShareIvReload = null;
    target.fragSharePwPoints = null;
    target.fragShareCpbRedeemNew = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // the fragment.
    reloadIvView.setOnClickListener(null);
    reloadIvView = null;
    redeemButtonView.setOnClickListener(null);
    redeemButtonView = null;
    rateUsCardView.setOnClickListener(null);
    rateUsCardView = null;
    shareAppCardView.setOnClickListener(null);
    shareAppCardView = null;

    // Base bindings are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
