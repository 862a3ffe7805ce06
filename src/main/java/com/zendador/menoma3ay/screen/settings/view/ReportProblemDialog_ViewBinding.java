/*
 * Binds the report-problem dialog's views. The constructor looks up six required text views and
 * stores them on the dialog. It then finds four clickable views and sends each click, through a
 * debouncing listener, to the dialog's one onClickView handler. The four clickable views are kept
 * in this object's own fields so that unbind can detach their listeners later. unbind clears the
 * dialog's view fields and listeners before handing off to the base binding, and a second call
 * throws because the first one nulls target.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ReportProblemDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the binding as already
   * released.
   */
  private ReportProblemDialog target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the dialog itself never
   * receives them as fields.
   */
  private View somethingCv;

  private View spamCv;

  private View feedbackCv;

  private View cancelCv;

  public ReportProblemDialog_ViewBinding(final ReportProblemDialog target, View source) {
    // The base binding runs first, so its views on the dialog are bound before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not an AppCompatTextView.
    target.dlgReport_titleTv = Utils.findRequiredViewAsType(source, R.id.dlgReport_titleTv, "field 'dlgReport_titleTv'", AppCompatTextView.class);
    target.dlgReport_descriptionTv = Utils.findRequiredViewAsType(source, R.id.dlgReport_descriptionTv, "field 'dlgReport_descriptionTv'", AppCompatTextView.class);
    target.somethingTV = Utils.findRequiredViewAsType(source, R.id.somethingTV, "field 'somethingTV'", AppCompatTextView.class);
    target.spamTV = Utils.findRequiredViewAsType(source, R.id.spamTV, "field 'spamTV'", AppCompatTextView.class);
    target.generaLFeedback = Utils.findRequiredViewAsType(source, R.id.generaLFeedback, "field 'generaLFeedback'", AppCompatTextView.class);
    target.cancelTV = Utils.findRequiredViewAsType(source, R.id.cancelTV, "field 'cancelTV'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dlgReport_somethingCv, "method 'onClickView'");
    somethingCv = view;
    // All four listeners call the same onClickView, so the dialog must tell the cards apart by the
    // id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgReport_spamCv, "method 'onClickView'");
    spamCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgReport_feedbackCv, "method 'onClickView'");
    feedbackCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgReport_cancelCv, "method 'onClickView'");
    cancelCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportProblemDialog target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgReport_titleTv = null;
    target.dlgReport_descriptionTv = null;
    target.somethingTV = null;
    target.spamTV = null;
    target.generaLFeedback = null;
    target.cancelTV = null;

    somethingCv.setOnClickListener(null);
    somethingCv = null;
    spamCv.setOnClickListener(null);
    spamCv = null;
    feedbackCv.setOnClickListener(null);
    feedbackCv = null;
    cancelCv.setOnClickListener(null);
    cancelCv = null;

    // The base binding is released last, after this subclass has detached everything it added.
    super.unbind();
  }
}
