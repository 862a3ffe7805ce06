/*
 * Binds a SearchLogAdapter.SearchLogHolder to the views of one search log row by looking up twelve
 * ids in the row view and storing each one in a holder field. unbind sets all twelve back to null.
 * No click listeners are set here, because the adapter attaches them in its bind step each time a
 * row is shown.
 */
package com.zendador.menoma3ay.screen.searchLog.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class SearchLogAdapter$SearchLogHolder_ViewBinding implements Unbinder {
  private SearchLogAdapter.SearchLogHolder target;

  public SearchLogAdapter$SearchLogHolder_ViewBinding(SearchLogAdapter.SearchLogHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or if the view is not of the given
    // class, so the row layout must contain all twelve views with these types.
    target.recycleSLogCvImage = Utils.findRequiredViewAsType(source, R.id.recycleSLogCvImage, "field 'recycleSLogCvImage'", AppCompatImageView.class);
    target.rowSearchLnConatnt = Utils.findRequiredViewAsType(source, R.id.rowSearchLnConatnt, "field 'rowSearchLnConatnt'", LinearLayoutCompat.class);
    target.rowSearchLnLRightDelete = Utils.findRequiredViewAsType(source, R.id.rowSearchLnLRightDelete, "field 'rowSearchLnLRightDelete'", LinearLayoutCompat.class);
    target.rowSearchLnLeftDelete = Utils.findRequiredViewAsType(source, R.id.rowSearchLnLeftDelete, "field 'rowSearchLnLeftDelete'", LinearLayoutCompat.class);
    target.recycleSLogTvNumber = Utils.findRequiredViewAsType(source, R.id.recycleSLogTvNumber, "field 'recycleSLogTvNumber'", AppCompatTextView.class);
    target.rowSearch_letterTv = Utils.findRequiredViewAsType(source, R.id.rowSearch_letterTv, "field 'rowSearch_letterTv'", AppCompatTextView.class);
    target.recycleSLogTvName = Utils.findRequiredViewAsType(source, R.id.recycleSLogTvName, "field 'recycleSLogTvName'", AppCompatTextView.class);
    target.recycleSLogTvNetwork = Utils.findRequiredViewAsType(source, R.id.recycleSLogTvNetwork, "field 'recycleSLogTvNetwork'", AppCompatTextView.class);
    // The field name differs from the id here: the id more fills moreTV.
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more, "field 'moreTV'", AppCompatTextView.class);
    target.recycleSLogIvNetwork = Utils.findRequiredViewAsType(source, R.id.recycleSLogIvNetwork, "field 'recycleSLogIvNetwork'", AppCompatImageView.class);
    target.recyclerSearchLog_rootSl = Utils.findRequiredViewAsType(source, R.id.recyclerSearchLog_rootSl, "field 'recyclerSearchLog_rootSl'", SwipeLayout.class);
    // Likewise, the id search_log_ivPhone fills the rowSearch_phoneIv field, so a rename on either
    // side has to keep this pairing.
    target.rowSearch_phoneIv = Utils.findRequiredViewAsType(source, R.id.search_log_ivPhone, "field 'rowSearch_phoneIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SearchLogAdapter.SearchLogHolder target = this.target;
    // A second unbind on the same binding throws here, because target is cleared just below,
    // before any field is touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycleSLogCvImage = null;
    target.rowSearchLnConatnt = null;
    target.rowSearchLnLRightDelete = null;
    target.rowSearchLnLeftDelete = null;
    target.recycleSLogTvNumber = null;
    target.rowSearch_letterTv = null;
    target.recycleSLogTvName = null;
    target.recycleSLogTvNetwork = null;
    target.moreTV = null;
    target.recycleSLogIvNetwork = null;
    target.recyclerSearchLog_rootSl = null;
    target.rowSearch_phoneIv = null;
  }
}
