/*
 * Connects the contact dialog's layout to its fields and click handlers. The constructor looks up
 * nine text and image views plus the WhatsApp row by id. It gives the six action rows listeners
 * that call onClickView and gives the root a listener that calls onClick. Each listener is a
 * DebouncingOnClickListener, which ignores a second tap that arrives before the first has been
 * handled. The clickable views are kept in fields so unbind can remove their listeners, clear the
 * dialog's view fields and then let the base class finish.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ContactInfoDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ContactInfoDialog target;

  /**
   * Click targets kept only so unbind can detach their listeners; apart from layWhatsApp, none of
   * them is stored on the dialog.
   */
  private View layWhatsAppView;
  private View laySearchNameView;
  private View layCallView;
  private View layCopyView;
  private View laySaveToContactView;
  private View layHideNumberView;
  private View rootView;

  public ContactInfoDialog_ViewBinding(final ContactInfoDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", AppCompatImageView.class);
    target.dlgContactInfo_searchTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_searchTv, "field 'dlgContactInfo_searchTv'", AppCompatTextView.class);
    target.dlgContactInfo_callTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_callTv, "field 'dlgContactInfo_callTv'", AppCompatTextView.class);
    target.dlgContactInfo_copyTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_copyTv, "field 'dlgContactInfo_copyTv'", AppCompatTextView.class);
    target.dlgContactInfo_saveContactTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_saveContactTv, "field 'dlgContactInfo_saveContactTv'", AppCompatTextView.class);
    target.dlgContactInfo_whatsappTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_whatsappTv, "field 'dlgContactInfo_whatsappTv'", AppCompatTextView.class);
    target.dlgContactInfo_hideNumberTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_hideNumberTv, "field 'dlgContactInfo_hideNumberTv'", AppCompatTextView.class);
    target.dlgContactInfo_infoTv = Utils.findRequiredViewAsType(source, R.id.dlgContactInfo_infoTv, "field 'dlgContactInfo_infoTv'", AppCompatTextView.class);
    // layWhatsApp is both a dialog field and a click target, so it is found once as a plain View
    // and castView checks its type, throwing if the layout holds another type.
    view = Utils.findRequiredView(source, R.id.layWhatsApp, "field 'layWhatsApp' and method 'onClickView'");
    target.layWhatsApp = Utils.castView(view, R.id.layWhatsApp, "field 'layWhatsApp'", LinearLayoutCompat.class);
    layWhatsAppView = view;
    // Every action row routes to the same onClickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySearchName, "method 'onClickView'");
    laySearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCall, "method 'onClickView'");
    layCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCopy, "method 'onClickView'");
    layCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySaveToContact, "method 'onClickView'");
    laySaveToContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layhideNumber, "method 'onClickView'");
    layHideNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The root routes to onClick, which dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.contact_info_root, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactInfoDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.ivCopy = null;
    target.dlgContactInfo_searchTv = null;
    target.dlgContactInfo_callTv = null;
    target.dlgContactInfo_copyTv = null;
    target.dlgContactInfo_saveContactTv = null;
    target.dlgContactInfo_whatsappTv = null;
    target.dlgContactInfo_hideNumberTv = null;
    target.dlgContactInfo_infoTv = null;
    target.layWhatsApp = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the dialog.
    layWhatsAppView.setOnClickListener(null);
    layWhatsAppView = null;
    laySearchNameView.setOnClickListener(null);
    laySearchNameView = null;
    layCallView.setOnClickListener(null);
    layCallView = null;
    layCopyView.setOnClickListener(null);
    layCopyView = null;
    laySaveToContactView.setOnClickListener(null);
    laySaveToContactView = null;
    layHideNumberView.setOnClickListener(null);
    layHideNumberView = null;
    rootView.setOnClickListener(null);
    rootView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
