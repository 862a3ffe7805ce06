/*
 * Connects SocialIdDialog's annotated fields to the views in its inflated layout and sends both
 * button clicks to onClickView. unbind later undoes all of this. The constructor must run against
 * the dialog's root view before any bound field is used. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SocialIdDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private SocialIdDialog target;

  /**
   * The two button views are kept here, apart from the dialog's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View viewAddBtn;

  private View viewCancelBtn;

  public SocialIdDialog_ViewBinding(final SocialIdDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dlgSocialId_titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.userIdEt = Utils.findRequiredViewAsType(source, R.id.dlgSocialId_userIdEt, "field 'userIdEt'", AppCompatEditText.class);
    target.dlgSocialId_descTv = Utils.findRequiredViewAsType(source, R.id.dlgSocialId_descTv, "field 'dlgSocialId_descTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlgSocialId_cancelBtn, "field 'dlgSocialId_cancelBtn' and method 'onClickView'");
    target.dlgSocialId_cancelBtn = Utils.castView(view, R.id.dlgSocialId_cancelBtn, "field 'dlgSocialId_cancelBtn'", AppCompatButton.class);
    viewCancelBtn = view;
    // The debouncing listener helps keep a fast double tap on a button from running onClickView
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgSocialId_addBtn, "field 'dlgSocialId_addBtn' and method 'onClickView'");
    target.dlgSocialId_addBtn = Utils.castView(view, R.id.dlgSocialId_addBtn, "field 'dlgSocialId_addBtn'", AppCompatButton.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SocialIdDialog target = this.target;
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.userIdEt = null;
    target.dlgSocialId_descTv = null;
    target.dlgSocialId_cancelBtn = null;
    target.dlgSocialId_addBtn = null;

    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;

    super.unbind();
  }
}
