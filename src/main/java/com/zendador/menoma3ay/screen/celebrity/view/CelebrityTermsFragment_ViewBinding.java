/*
 * Connects CelebrityTermsFragment's six view fields and the accept-button click to the inflated
 * layout, and clears them all in unbind.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class CelebrityTermsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CelebrityTermsFragment target;

  private View viewAccept;

  @UiThread
  public CelebrityTermsFragment_ViewBinding(final CelebrityTermsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.chAgree = c_2.d(source, R.id.chAgree, "field 'chAgree'", AppCompatCheckBox.class);
    // The accept button is kept in viewAccept, then stored as btnAccept, and its click goes to
    // onAcceptTermsClicked. This is the path by which that method is called.
    viewAccept = c_2.c(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptTermsClicked'");
    target.btnAccept = c_2.a(viewAccept, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
    viewAccept.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onAcceptTermsClicked(view);
      }
    });
    // The progress frame, the two label views and the HTML text view are plain fields with no
    // click handling.
    target.progress = c_2.d(source, R.id.progress, "field 'progress'", FrameLayout.class);
    target.text_privacy = c_2.d(source, R.id.text_privacy, "field 'text_privacy'", AppCompatTextView.class);
    target.text_read = c_2.d(source, R.id.text_read, "field 'text_read'", AppCompatTextView.class);
    target.actTermsTvContainerHtml = c_2.d(source, R.id.actTermsTvContainerHtml, "field 'actTermsTvContainerHtml'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CelebrityTermsFragment target = this.target;
    // Unbind is one-shot: target is nulled before the fields, so a second call throws. The accept
    // listener is removed through viewAccept, because btnAccept is already null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chAgree = null;
    target.btnAccept = null;
    target.progress = null;
    target.text_privacy = null;
    target.text_read = null;
    target.actTermsTvContainerHtml = null;

    viewAccept.setOnClickListener(null);
    viewAccept = null;

    super.unbind();
  }
}
