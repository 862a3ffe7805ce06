/*
 * Fills the page fragment's image and title fields from its inflated layout. Each lookup fails
 * with an exception naming the field if the id is missing or the view has the wrong type. unbind
 * nulls both fields before the base fragment binding clears its own part, and a second call
 * throws.
 */
package com.zendador.menoma3ay.screen.home.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class SharePhoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SharePhoneFragment target;

  public SharePhoneFragment_ViewBinding(SharePhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SharePhoneFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;

    super.unbind();
  }
}
