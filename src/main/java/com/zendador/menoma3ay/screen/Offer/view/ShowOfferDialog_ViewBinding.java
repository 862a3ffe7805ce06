/*
 * Attaches ShowOfferDialog's image view and its click handler after the base binding runs, and
 * detaches them again on unbind. Utils throws if the layout lacks dlgOfferIvOffer or if that view
 * isn't an AppCompatImageView. unbind works once: a second call finds target null and throws.
 */
package com.zendador.menoma3ay.screen.Offer.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ShowOfferDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ShowOfferDialog target;

  private View clickView;

  public ShowOfferDialog_ViewBinding(final ShowOfferDialog target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dlgOfferIvOffer, "field 'dlgOfferIvOffer' and method 'onClick'");
    target.dlgOfferIvOffer = Utils.castView(view, R.id.dlgOfferIvOffer, "field 'dlgOfferIvOffer'", AppCompatImageView.class);
    clickView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // onClick sees one tap per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowOfferDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgOfferIvOffer = null;

    clickView.setOnClickListener(null);
    clickView = null;

    super.unbind();
  }
}
