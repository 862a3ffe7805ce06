/*
 * Connects TruthFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches debounced click listeners to the three
 * clickable views, each of which forwards to TruthFragment.onClick. unbind reverses this once: it
 * nulls the fields and detaches the listeners before the base class unbinds its own part.
 */
package com.zendador.menoma3ay.screen.truth.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class TruthFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, and that null value marks the binding as already cleared.
   */
  private TruthFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewNoInternet;

  private View viewNoItem;

  private View viewSendTruthMessage;

  public TruthFragment_ViewBinding(final TruthFragment target, View source) {
    // The base class binds its own views before this class binds the fragment's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
    target.appRecycle_rlProgress = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgress, "field 'appRecycle_rlProgress'", RelativeLayout.class);
    // This view serves as both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet' and method 'onClick'");
    target.appRecycle_layNointernet = Utils.castView(view, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
    viewNoInternet = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_no_intenet = Utils.findRequiredViewAsType(source, R.id.tv_no_intenet, "field 'tv_no_intenet'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.appRecycle_layNoItem, "field 'appRecycle_layNoItem' and method 'onClick'");
    target.appRecycle_layNoItem = Utils.castView(view, R.id.appRecycle_layNoItem, "field 'appRecycle_layNoItem'", RelativeLayout.class);
    viewNoItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appRecycle_ivNoitem = Utils.findRequiredViewAsType(source, R.id.appRecycle_ivNoitem, "field 'appRecycle_ivNoitem'", AppCompatImageView.class);
    target.appRecycle_noContentTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
    target.appRecycle_noContentDescTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'appRecycle_noContentDescTv'", AppCompatTextView.class);
    target.fragTruthLogSwLayout = Utils.findRequiredViewAsType(source, R.id.fragTruthLogSwLayout, "field 'fragTruthLogSwLayout'", SwipeRefreshLayout.class);
    target.truthHeader = Utils.findRequiredViewAsType(source, R.id.truthHeader, "field 'truthHeader'", AppCompatTextView.class);
    // The send button only gets a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.fragTruthIvSendTruthMessage, "method 'onClick'");
    viewSendTruthMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TruthFragment target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRecycle_recycleRv = null;
    target.appRecycle_rlProgress = null;
    target.appRecycle_layNointernet = null;
    target.tv_no_intenet = null;
    target.appRecycle_layNoItem = null;
    target.appRecycle_ivNoitem = null;
    target.appRecycle_noContentTv = null;
    target.appRecycle_noContentDescTv = null;
    target.fragTruthLogSwLayout = null;
    target.truthHeader = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
    viewNoInternet.setOnClickListener(null);
    viewNoInternet = null;
    viewNoItem.setOnClickListener(null);
    viewNoItem = null;
    viewSendTruthMessage.setOnClickListener(null);
    viewSendTruthMessage = null;

    // The base class unbinds last, which mirrors the order used in the constructor.
    super.unbind();
  }
}
