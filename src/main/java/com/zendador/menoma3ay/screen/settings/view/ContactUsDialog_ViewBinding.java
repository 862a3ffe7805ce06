/*
 * Binds ContactUsDialog's four fields from the inflated layout and attaches its onClickView
 * handler to four views, two of which are also fields. The constructor keeps each clickable view
 * so that unbind can detach its listener. unbind nulls the fields, drops the listeners and then
 * releases the base binding; a second unbind throws.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ContactUsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ContactUsDialog target;

  private View somethingView;
  private View sendButtonView;
  private View backIvView;
  private View moreIvView;

  public ContactUsDialog_ViewBinding(ContactUsDialog contactUsDialog, View source) {
    super(contactUsDialog, source);

    target = contactUsDialog;

    View view;
    // The label and the send button are both fields and click targets, so each is found once, cast
    // to its field type and given a listener.
    view = Utils.findRequiredView(source, R.id.dlgContact_somethingTv, "field 'somethingTv' and method 'onClickView'");
    contactUsDialog.somethingTv = Utils.castView(view, R.id.dlgContact_somethingTv, "field 'somethingTv'", AppCompatTextView.class);
    somethingView = view;
    // Each listener is debounced, so a second tap that comes right after the first, on this or any
    // debounced view, is ignored until a runnable posted after the first tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        contactUsDialog.onClickView(clickedView);
      }
    });
    // feedbackEt and feedbackTV are fields only, with no click handling.
    contactUsDialog.feedbackEt = Utils.findRequiredViewAsType(source, R.id.dlgContact_feedbackEt, "field 'feedbackEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.dlgContact_sendBtn, "field 'dlgContact_sendBtn' and method 'onClickView'");
    contactUsDialog.dlgContact_sendBtn = Utils.castView(view, R.id.dlgContact_sendBtn, "field 'dlgContact_sendBtn'", CircularProgressButton.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        contactUsDialog.onClickView(clickedView);
      }
    });
    contactUsDialog.feedbackTV = Utils.findRequiredViewAsType(source, R.id.dlgContact_feedbackTv, "field 'feedbackTV'", AppCompatTextView.class);

    // The back and more icons are click targets only and have no matching field in the dialog.
    view = Utils.findRequiredView(source, R.id.dlgContact_backIv, "method 'onClickView'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        contactUsDialog.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgContact_moreIv, "method 'onClickView'");
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        contactUsDialog.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.somethingTv = null;
    target.feedbackEt = null;
    target.dlgContact_sendBtn = null;
    target.feedbackTV = null;

    // All four listeners are detached, so these views no longer call back into the cleared dialog.
    somethingView.setOnClickListener(null);
    somethingView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;

    super.unbind();
  }
}
