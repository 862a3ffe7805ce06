/*
 * Binds the three views of one inbox row to the fields of a TruthInboxAdapter.TruthInboxHolder,
 * and clears them again. The constructor looks up each view by id in the row's root view and
 * requires it to have the given type. unbind works once per binding: a second call finds no target
 * and throws.
 */
package com.zendador.menoma3ay.screen.truth.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class TruthInboxAdapter$TruthInboxHolder_ViewBinding implements Unbinder {
  private TruthInboxAdapter.TruthInboxHolder target;

  public TruthInboxAdapter$TruthInboxHolder_ViewBinding(TruthInboxAdapter.TruthInboxHolder target,
      View source) {
    this.target = target;

    target.recycleTruthTvMessage = Utils.findRequiredViewAsType(source, R.id.recycleTruthTvMessage, "field 'recycleTruthTvMessage'", AppCompatTextView.class);
    target.recycleTruthLnConatnt = Utils.findRequiredViewAsType(source, R.id.recycleTruthLnConatnt, "field 'recycleTruthLnConatnt'", RelativeLayout.class);
    target.recycleTruthTvTime = Utils.findRequiredViewAsType(source, R.id.recycleTruthTvTime, "field 'recycleTruthTvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TruthInboxAdapter.TruthInboxHolder target = this.target;
    // Clearing target before nulling the fields makes the binding single-use, and afterwards the
    // holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleTruthTvMessage = null;
    target.recycleTruthLnConatnt = null;
    target.recycleTruthTvTime = null;
  }
}
