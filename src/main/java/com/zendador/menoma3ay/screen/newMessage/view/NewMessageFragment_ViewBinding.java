/*
 * Butter Knife binding for NewMessageFragment. The constructor finds each required view by id,
 * casts it and writes it into the fragment's package-private fields. It then attaches debouncing
 * click listeners that forward both the send and back buttons to onClick. unbind clears those
 * fields and detaches the listeners, and it may run only once.
 */
package com.zendador.menoma3ay.screen.newMessage.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;

public class NewMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewMessageFragment target;

  /**
   * These two references exist so unbind can detach the click listeners. The back button has no
   * field in the fragment, so viewIvBack is the only handle on it.
   */
  private View viewCpbSend;

  private View viewIvBack;

  public NewMessageFragment_ViewBinding(final NewMessageFragment target, View source) {
    // The base binding runs first, so whatever it binds is in place before this class's views.
    super(target, source);

    this.target = target;

    View view;
    target.fragNewMessageEtMessage = Utils.findRequiredViewAsType(source, R.id.fragNewMessageEtMessage, "field 'fragNewMessageEtMessage'", AppCompatEditText.class);
    target.fragNewMessageEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragNewMessageEtPhoneNumber, "field 'fragNewMessageEtPhoneNumber'", AppCompatEditText.class);
    target.fragNewMessageCcp = Utils.findRequiredViewAsType(source, R.id.fragNewMessageCcp, "field 'fragNewMessageCcp'", CountryCodePicker.class);
    target.fragNewMessageTvMsgLength = Utils.findRequiredViewAsType(source, R.id.fragNewMessageTvMsgLength, "field 'fragNewMessageTvMsgLength'", AppCompatTextView.class);
    target.newMessage = Utils.findRequiredViewAsType(source, R.id.newMessage, "field 'newMessage'", AppCompatTextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", AppCompatTextView.class);
    // The send button is looked up once and serves both as the fragment field and as the click
    // source. If the id is missing, findRequiredView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.fragNewMessageCpbSend, "field 'fragNewMessageCpbSend' and method 'onClick'");
    target.fragNewMessageCpbSend = Utils.castView(view, R.id.fragNewMessageCpbSend, "field 'fragNewMessageCpbSend'", CircularProgressButton.class);
    viewCpbSend = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound only for its click; onClick tells it apart from send by its id.
    view = Utils.findRequiredView(source, R.id.fragTruthIvBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewMessageFragment target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragNewMessageEtMessage = null;
    target.fragNewMessageEtPhoneNumber = null;
    target.fragNewMessageCcp = null;
    target.fragNewMessageTvMsgLength = null;
    target.newMessage = null;
    target.identity = null;
    target.fragNewMessageCpbSend = null;

    viewCpbSend.setOnClickListener(null);
    viewCpbSend = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}
