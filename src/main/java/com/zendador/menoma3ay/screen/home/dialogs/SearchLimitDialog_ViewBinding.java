/*
 * Wires SearchLimitDialog to its layout: the constructor fills five text view fields and the
 * container field, and puts a listener on the container, subscribe and cancel views. Each listener
 * passes the clicked view to onCLick, which picks the action by id. unbind clears every field and
 * listener, and it throws if the bindings are already cleared.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class SearchLimitDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Nulled first in unbind, which is how a second unbind is detected.
   */
  private SearchLimitDialog target;

  /**
   * These three views are held only so that unbind can remove the listeners set on them.
   */
  private View viewContainer;

  private View viewCancel;

  private View viewSubscribe;

  public SearchLimitDialog_ViewBinding(final SearchLimitDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchLimitMessageTV = c_2.d(source, R.id.dlgSearchLimitTvMessage, "field 'searchLimitMessageTV'", AppCompatTextView.class);
    target.dlgConfirmNumberTv = c_2.d(source, R.id.dlgConfirmNumberTv, "field 'dlgConfirmNumberTv'", AppCompatTextView.class);
    target.dlgSearchLimitCardTV = c_2.d(source, R.id.dlgSearchLimitCardTV, "field 'dlgSearchLimitCardTV'", AppCompatTextView.class);
    target.dlgSearchLimitTvSubscribe = c_2.d(source, R.id.dlgSearchLimitTvSubscribe, "field 'dlgSearchLimitTvSubscribe'", AppCompatTextView.class);
    target.premiumTV = c_2.d(source, R.id.premiumTV, "field 'premiumTV'", AppCompatTextView.class);
    // The container is both a bound field and a click source, so the same view fills the field and
    // receives a listener.
    view = c_2.c(source, R.id.lnContainer, "field 'lnContainer' and method 'onCLick'");
    target.lnContainer = c_2.a(view, R.id.lnContainer, "field 'lnContainer'", LinearLayoutCompat.class);
    viewContainer = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onCLick(clickedView);
      }
    });
    view = c_2.c(source, R.id.dlgSearchLimitCardSubscribe, "method 'onCLick'");
    viewSubscribe = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onCLick(clickedView);
      }
    });
    // The cancel card has no field of its own and is kept only as a click source.
    view = c_2.c(source, R.id.dlgSearchLimitCardCancel, "method 'onCLick'");
    viewCancel = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onCLick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchLimitDialog target = this.target;
    // Guards against a second unbind, whose nulled views would otherwise be dereferenced below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLimitMessageTV = null;
    target.dlgConfirmNumberTv = null;
    target.dlgSearchLimitCardTV = null;
    target.dlgSearchLimitTvSubscribe = null;
    target.premiumTV = null;
    target.lnContainer = null;

    // Listeners are removed through the stored views, which stay reachable after the dialog's
    // fields are already null.
    viewContainer.setOnClickListener(null);
    viewContainer = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
