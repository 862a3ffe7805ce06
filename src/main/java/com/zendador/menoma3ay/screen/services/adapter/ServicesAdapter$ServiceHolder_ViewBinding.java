/*
 * Binds the five child views of a service list row into a ServicesAdapter.ServiceHolder and clears
 * them again, under ButterKnife's Unbinder contract. The constructor finds each view by id inside
 * the row view and stores it in the holder's fields. unbind drops the holder reference and nulls
 * those fields.
 */
package com.zendador.menoma3ay.screen.services.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class ServicesAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.ServiceHolder target;

  public ServicesAdapter$ServiceHolder_ViewBinding(ServicesAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row view or the view is not of
    // the given class, so the layout and these field types must match.
    target.reServicesCardMain = Utils.findRequiredViewAsType(source, R.id.reServicesCardMain, "field 'reServicesCardMain'", CardView.class);
    target.reServicesTvTime = Utils.findRequiredViewAsType(source, R.id.reServicesTvTime, "field 'reServicesTvTime'", AppCompatTextView.class);
    target.reServicesTvDescription = Utils.findRequiredViewAsType(source, R.id.reServicesTvDescription, "field 'reServicesTvDescription'", AppCompatTextView.class);
    target.reServicesTvPrice = Utils.findRequiredViewAsType(source, R.id.reServicesTvPrice, "field 'reServicesTvPrice'", AppCompatTextView.class);
    target.reServicesIvServiceImage = Utils.findRequiredViewAsType(source, R.id.reServicesIvServiceImage, "field 'reServicesIvServiceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServicesAdapter.ServiceHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reServicesCardMain = null;
    target.reServicesTvTime = null;
    target.reServicesTvDescription = null;
    target.reServicesTvPrice = null;
    target.reServicesIvServiceImage = null;
  }
}
