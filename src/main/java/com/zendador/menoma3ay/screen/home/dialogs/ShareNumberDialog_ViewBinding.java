/*
 * Wires ShareNumberDialog to its layout: it fills the two text views, the cancel button, the
 * ViewPager and the indicator, and gives the cancel button a listener that passes the view to
 * onClick. unbind clears each field and the listener, and it throws on a second call.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class ShareNumberDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private ShareNumberDialog target;

  /**
   * Kept only so that unbind can remove the cancel listener.
   */
  private View viewCancel;

  public ShareNumberDialog_ViewBinding(final ShareNumberDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.content = c_2.d(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.tvHeader = c_2.d(source, R.id.tvHeader, "field 'tvHeader'", AppCompatTextView.class);
    // The cancel view is both a field and the only click source in this dialog.
    view = c_2.c(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = c_2.a(view, R.id.cancel, "field 'cancel'", AppCompatButton.class);
    viewCancel = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pager = c_2.d(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = c_2.d(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    ShareNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails the check above.
    this.target = null;

    target.content = null;
    target.tvHeader = null;
    target.cancel = null;
    target.pager = null;
    target.indicator = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
