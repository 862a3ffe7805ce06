/*
 * Connects the views of the profile-editing dialog's layout to fields of EditImageProfileDialog
 * and routes their events to it. The constructor looks up each view by id under the root passed as
 * source, casts it into the matching field and attaches listeners. Clicks on the profile image,
 * gender image, name label, email label and back container all go to onClickView, while the two
 * edit texts send editor actions to onEditorAction and focus changes to onFocusChangeView. Views
 * that carry listeners are also kept in private fields so unbind can detach those listeners after
 * the dialog's fields are cleared.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

/**
 * Extends the base dialog's binding, so the views BaseDialogFragment declares are bound by super
 * and released last by super.unbind().
 */
public class EditImageProfileDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Dialog whose fields are filled here; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private EditImageProfileDialog target;

  /**
   * Kept only so unbind can remove the click listener, because the dialog's own userProfileIv
   * field is nulled before the listeners are detached.
   */
  private View userProfileIvView;

  private View genderIvView;

  private View nameTvView;

  private View nameEtView;

  private View emailTvView;

  private View emailEtView;

  private View containerBackIvView;

  public EditImageProfileDialog_ViewBinding(final EditImageProfileDialog target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // missing from the layout, so a layout change that drops the view fails at bind time rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.dlgEditImageProfile_userProfileCiv, "field 'userProfileIv' and method 'onClickView'");
    // castView throws if the found view is not an AppCompatImageView; the same untyped view is
    // then reused to attach the listener.
    target.userProfileIv = Utils.castView(view, R.id.dlgEditImageProfile_userProfileCiv, "field 'userProfileIv'", AppCompatImageView.class);
    userProfileIvView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession before
    // forwarding, and onClickView tells the five clickable views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.loadingSkv = Utils.findRequiredViewAsType(source, R.id.dlgEditImageProfile_loadingSkv, "field 'loadingSkv'", AppCompatImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.dlgEditImageProfile_backIv, "field 'backIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.dlgEditImageProfile_maleIv, "field 'genderIv' and method 'onClickView'");
    target.genderIv = Utils.castView(view, R.id.dlgEditImageProfile_maleIv, "field 'genderIv'", AppCompatImageView.class);
    genderIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.containerImageCv = Utils.findRequiredViewAsType(source, R.id.dlgEditImageProfile_containerImageCv, "field 'containerImageCv'", CardView.class);
    target.dateDp = Utils.findRequiredViewAsType(source, R.id.dlgEditImageProfile_dateDp, "field 'dateDp'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.dlgEditImageProfile_nameTv, "field 'nameTv' and method 'onClickView'");
    target.nameTv = Utils.castView(view, R.id.dlgEditImageProfile_nameTv, "field 'nameTv'", AppCompatTextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Both edit texts share one pair of handlers, so onEditorAction and onFocusChangeView must
    // tell name from email by their view argument.
    view = Utils.findRequiredView(source, R.id.dlgEditImageProfile_nameEt, "field 'nameEt', method 'onEditorAction', and method 'onFocusChangeView'");
    target.nameEt = Utils.castView(view, R.id.dlgEditImageProfile_nameEt, "field 'nameEt'", AppCompatEditText.class);
    nameEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean goes back to TextView: true marks the editor action as consumed, false lets
        // TextView's default handling run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgEditImageProfile_emailTv, "field 'emailTv' and method 'onClickView'");
    target.emailTv = Utils.castView(view, R.id.dlgEditImageProfile_emailTv, "field 'emailTv'", AppCompatTextView.class);
    emailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dlgEditImageProfile_dateTv, "field 'dateTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.dlgEditImageProfile_emailEt, "field 'emailEt', method 'onEditorAction', and method 'onFocusChangeView'");
    target.emailEt = Utils.castView(view, R.id.dlgEditImageProfile_emailEt, "field 'emailEt'", AppCompatEditText.class);
    emailEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeView(p0, p1);
      }
    });
    target.bgIm = Utils.findRequiredViewAsType(source, R.id.dlgEditImageProfile_bgIm, "field 'bgIm'", AppCompatImageView.class);
    target.disableClickView = Utils.findRequiredView(source, R.id.dlgEditImageProfile_disableClickView, "field 'disableClickView'");
    // Only a click handler is bound for this id; the dialog has no field for it, so the view is
    // reachable here only through containerBackIvView.
    view = Utils.findRequiredView(source, R.id.dlgEditImageProfile_containerBackIv, "method 'onClickView'");
    containerBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditImageProfileDialog target = this.target;
    // A second unbind fails loudly instead of working on a dialog reference that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the dialog's view references lets the layout be collected while the fragment
    // instance lives on.
    target.userProfileIv = null;
    target.loadingSkv = null;
    target.backIv = null;
    target.genderIv = null;
    target.containerImageCv = null;
    target.dateDp = null;
    target.nameTv = null;
    target.nameEt = null;
    target.emailTv = null;
    target.dateTv = null;
    target.emailEt = null;
    target.bgIm = null;
    target.disableClickView = null;

    // Listeners are removed through the saved views because the dialog's fields were just nulled;
    // a listener left attached would keep the dialog reachable through its captured target.
    userProfileIvView.setOnClickListener(null);
    userProfileIvView = null;
    genderIvView.setOnClickListener(null);
    genderIvView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    ((TextView) nameEtView).setOnEditorActionListener(null);
    nameEtView.setOnFocusChangeListener(null);
    nameEtView = null;
    emailTvView.setOnClickListener(null);
    emailTvView = null;
    ((TextView) emailEtView).setOnEditorActionListener(null);
    emailEtView.setOnFocusChangeListener(null);
    emailEtView = null;
    containerBackIvView.setOnClickListener(null);
    containerBackIvView = null;

    // Runs last so the base binding clears the inherited views after this class's own are
    // released.
    super.unbind();
  }
}
