/*
 * Connects ShareMessageDialog's seven view fields and four card click targets to the dialog
 * layout, after the base binding done by super. Each card forwards clicks through a
 * DebouncingOnClickListener to the single onClick method, which tells the cards apart by id.
 * unbind nulls the fields, detaches every listener and then calls the base unbind; calling it
 * twice throws IllegalStateException.
 */
package com.zendador.menoma3ay.screen.truth.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ShareMessageDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ShareMessageDialog target;

  /**
   * Each card view is kept so unbind can remove its listener.
   */
  private View cancelView;

  private View copyView;

  private View shareView;

  private View deleteView;

  public ShareMessageDialog_ViewBinding(ShareMessageDialog target, View source) {
    super(target, source);

    this.target = target;

    target.dlgShareMessageTvMessage = Utils.findRequiredViewAsType(source, R.id.dlgShareMessageTvMessage, "field 'dlgShareMessageTvMessage'", AppCompatTextView.class);
    target.fragTruthRlScreenShoot = Utils.findRequiredViewAsType(source, R.id.fragTruthRlScreenShoot, "field 'fragTruthRlScreenShoot'", RelativeLayout.class);
    target.fragTruthTvMsgScreenShoot = Utils.findRequiredViewAsType(source, R.id.fragTruthTvMsgScreenShoot, "field 'fragTruthTvMsgScreenShoot'", AppCompatTextView.class);
    target.dlgRedeemTvYes = Utils.findRequiredViewAsType(source, R.id.dlgRedeemTvYes, "field 'dlgRedeemTvYes'", AppCompatTextView.class);
    // shareTV is looked up by the id share, unlike the other fields, whose ids match their names.
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareTV'", AppCompatTextView.class);
    target.deleteTV = Utils.findRequiredViewAsType(source, R.id.deleteTV, "field 'deleteTV'", AppCompatTextView.class);
    target.cancelTV = Utils.findRequiredViewAsType(source, R.id.cancelTV, "field 'cancelTV'", AppCompatTextView.class);
    View view;
    // findRequiredView throws if the bound layout lacks the id, so all four cards must exist in
    // it.
    view = Utils.findRequiredView(source, R.id.dlgShareMessageCardCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgShareMessageCardCopy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgShareMessageCardShare, "method 'onClick'");
    shareView = view;
    // Debouncing drops a quick second tap, so one tap writes and shares the image only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgShareMessageCardDelete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareMessageDialog target = this.target;
    // Once cleared, target stays null, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgShareMessageTvMessage = null;
    target.fragTruthRlScreenShoot = null;
    target.fragTruthTvMsgScreenShoot = null;
    target.dlgRedeemTvYes = null;
    target.shareTV = null;
    target.deleteTV = null;
    target.cancelTV = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
