/*
 * Wires UpdateAppDialog's views after its layout is inflated and undoes that on unbind, on top of
 * the base dialog binding. The constructor finds the two text views and the update button by id
 * and stores each in a field of the dialog. Clicks on the update button and on the close icon both
 * go to the dialog's single onClick. unbind may run only once: it clears the fields and the
 * listeners, then hands off to the base class.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class UpdateAppDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private UpdateAppDialog target;

  private View btnUpdateView;

  private View ivCloseView;

  public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tvUpdateTitle, "field 'tvUpdateTitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", AppCompatButton.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUpdateMessage = Utils.findRequiredViewAsType(source, R.id.tvUpdateMessage, "field 'tvUpdateMessage'", AppCompatTextView.class);
    // The close icon has no field in the dialog; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAppDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw above instead of clearing twice.
    this.target = null;

    target.tvUpdateTitle = null;
    target.btnUpdate = null;
    target.tvUpdateMessage = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
