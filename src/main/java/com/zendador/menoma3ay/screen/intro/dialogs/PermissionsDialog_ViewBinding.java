/*
 * Binds the permissions dialog's two text views, two buttons, pager and page indicator from its
 * layout, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * the wrong type, and the message carries the quoted field name. Both buttons send clicks to the
 * dialog's single onClick, which tells them apart by id. The button views are also kept here so
 * unbind can remove their listeners.
 */
package com.zendador.menoma3ay.screen.intro.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class PermissionsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private PermissionsDialog target;

  private View cancelView;

  private View okView;

  public PermissionsDialog_ViewBinding(final PermissionsDialog target, View source) {
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.permission_header, "field 'tvHeader'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", AppCompatButton.class);
    cancelView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", AppCompatButton.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    PermissionsDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw above instead of clearing again.
    this.target = null;

    target.content = null;
    target.tvHeader = null;
    target.cancel = null;
    target.ok = null;
    target.pager = null;
    target.indicator = null;

    // The listeners are removed so the buttons no longer call into the dialog; the base binding is
    // unbound last.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
