/*
 * Copies the search dialog's views out of its inflated layout into fields of
 * SearchCelebrityDialog, and routes clicks from four views to the dialog's onClickView through
 * debouncing listeners. The constructor calls super first so the base class binds its own views,
 * then binds the fields of this subclass. unbind() reverses the work: it clears the fields,
 * detaches the listeners, and then lets the base class clean up. The binding can be cleared only
 * once; a second unbind() throws.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SearchCelebrityDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind(), so a null value means the binding
   * is already cleared and makes a repeated unbind() throw.
   */
  private SearchCelebrityDialog target;

  /**
   * These four view references are kept so unbind() can detach the click listeners, including from
   * the back and search icons, which have no field on the target.
   */
  private View viewClearText;

  private View viewLayBannerTvRemoveAd;

  private View viewSearchIv;

  private View viewBackIv;

  /**
   * The findRequired* and castView calls throw IllegalStateException if an id is missing from the
   * layout or the view has the wrong type, and the quoted text names the field or method in that
   * message, so a layout change fails here rather than later as a null field.
   */
  public SearchCelebrityDialog_ViewBinding(final SearchCelebrityDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.dlgSearchCelebrity_searchEt, "field 'searchEt'", AppCompatEditText.class);
    // clearText is both a field and a click source, so it is looked up once as a plain View, then
    // cast for the field and also kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.clearText, "field 'clearText' and method 'onClickView'");
    target.clearText = Utils.castView(view, R.id.clearText, "field 'clearText'", AppCompatImageView.class);
    viewClearText = view;
    // The debouncing listener drops a second click that arrives before its re-enable step, posted
    // to the main thread, has run, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.noResultsTV = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultsTV'", AppCompatTextView.class);
    target.noContentDescTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'noContentDescTv'", AppCompatTextView.class);
    target.appRecycle_ivNoitem = Utils.findRequiredViewAsType(source, R.id.appRecycle_ivNoitem, "field 'appRecycle_ivNoitem'", AppCompatImageView.class);
    target.appRecycle_noContentTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
    target.noResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResultsLayout'", RelativeLayout.class);
    target.appRecycle_layNointernet = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
    target.noItemRl = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNoItem, "field 'noItemRl'", RelativeLayout.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'resultRv'", RecyclerView.class);
    target.appRecycle_rlProgress = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgress, "field 'appRecycle_rlProgress'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // addsBanner is stored as a plain View, so no type check is made against the layout.
    target.addsBanner = Utils.findRequiredView(source, R.id.adsLayout, "field 'addsBanner'");
    view = Utils.findRequiredView(source, R.id.layBannerTvRemoveAd, "field 'layBannerTvRemoveAd' and method 'onClickView'");
    target.layBannerTvRemoveAd = Utils.castView(view, R.id.layBannerTvRemoveAd, "field 'layBannerTvRemoveAd'", AppCompatTextView.class);
    viewLayBannerTvRemoveAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back icon only carries a click handler, so the view is kept here but not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.dlgSearchCelebrity_backIv, "method 'onClickView'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSearchCelebrity_searchIv, "method 'onClickView'");
    viewSearchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * The target fields are nulled before the listeners are removed, so the views no longer reach
   * the dialog through the anonymous listeners that capture target.
   */
  @Override
  public void unbind() {
    SearchCelebrityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.clearText = null;
    target.noResultsTV = null;
    target.noContentDescTv = null;
    target.appRecycle_ivNoitem = null;
    target.appRecycle_noContentTv = null;
    target.noResultsLayout = null;
    target.appRecycle_layNointernet = null;
    target.noItemRl = null;
    target.resultRv = null;
    target.appRecycle_rlProgress = null;
    target.adView = null;
    target.addsBanner = null;
    target.layBannerTvRemoveAd = null;

    // The listener is set to null so the view no longer holds the anonymous listener, and through
    // it the dialog, once the binding is gone.
    viewClearText.setOnClickListener(null);
    viewClearText = null;
    viewLayBannerTvRemoveAd.setOnClickListener(null);
    viewLayBannerTvRemoveAd = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewSearchIv.setOnClickListener(null);
    viewSearchIv = null;

    super.unbind();
  }
}
