/*
 * Binds the views of AddCelebrityDialog by id, wires their clicks to onClickView, and undoes both
 * in unbind. The constructor finds each required view in the inflated layout and stores it in the
 * target's fields. For the seven clickable ids it also keeps the view in a private field, so
 * unbind can detach its listener. Every listener is a debouncing wrapper that passes the clicked
 * view to onClickView, which switches on its id. unbind can succeed only once per binding, and a
 * second call throws.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class AddCelebrityDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Set to null in unbind, which marks the binding as released.
   */
  private AddCelebrityDialog target;

  /**
   * This field and the six below hold the clickable views only so unbind can remove their
   * listeners; the back view and the add-account icon have no field on the target.
   */
  private View celebAddAccountView;

  private View submitButtonView;

  private View profileImageView;

  private View selectCountryView;

  private View selectCatsView;

  private View backView;

  private View addAccountIconView;

  /**
   * Runs after the layout is inflated; findRequiredView throws when an id is missing from source,
   * so every bound id has to exist in the layout.
   */
  public AddCelebrityDialog_ViewBinding(final AddCelebrityDialog target, View source) {
    super(target, source);

    this.target = target;

    target.celebNameTV = Utils.findRequiredViewAsType(source, R.id.dlgAddCelebrity_nameTv, "field 'celebNameTV'", AppCompatTextView.class);
    target.celebBio = Utils.findRequiredViewAsType(source, R.id.dlgAddCelebrity_bioTv, "field 'celebBio'", AppCompatTextView.class);
    View view;
    // Found as a plain View first, so the same object can be cast into the target field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.dlgAddCelebrity_addAccountTv, "field 'celebAddAccount' and method 'onClickView'");
    target.celebAddAccount = Utils.castView(view, R.id.dlgAddCelebrity_addAccountTv, "field 'celebAddAccount'", AppCompatTextView.class);
    celebAddAccountView = view;
    // The debouncing wrapper drops a click that comes right after another, so a quick double tap
    // reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgAddCelebrity_submitBtn, "field 'celebSubmitBtn' and method 'onClickView'");
    target.celebSubmitBtn = Utils.castView(view, R.id.dlgAddCelebrity_submitBtn, "field 'celebSubmitBtn'", AppCompatButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgAddCelebrity_profileIv, "field 'profileIv' and method 'onClickView'");
    target.profileIv = Utils.castView(view, R.id.dlgAddCelebrity_profileIv, "field 'profileIv'", AppCompatImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgAddCelebrity_selectCountryTv, "field 'selectCountryTv' and method 'onClickView'");
    target.selectCountryTv = Utils.castView(view, R.id.dlgAddCelebrity_selectCountryTv, "field 'selectCountryTv'", AppCompatTextView.class);
    selectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgAddCelebrity_selectCatsTv, "field 'selectCatsTv' and method 'onClickView'");
    target.selectCatsTv = Utils.castView(view, R.id.dlgAddCelebrity_selectCatsTv, "field 'selectCatsTv'", AppCompatTextView.class);
    selectCatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.dlgAddCelebrity_searchTv = Utils.findRequiredViewAsType(source, R.id.dlgAddCelebrity_searchTv, "field 'dlgAddCelebrity_searchTv'", AppCompatTextView.class);
    target.loadingSkv = Utils.findRequiredViewAsType(source, R.id.dlgAddCelebrity_loadingSkv, "field 'loadingSkv'", ProgressBar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.dlgAddCelebrity_nameEt, "field 'nameEt'", AppCompatEditText.class);
    target.bioEt = Utils.findRequiredViewAsType(source, R.id.dlgAddCelebrity_bioEt, "field 'bioEt'", AppCompatEditText.class);
    target.disableClick = Utils.findRequiredView(source, R.id.view_disableClick, "field 'disableClick'");
    target.socialRv = Utils.findRequiredViewAsType(source, R.id.dlgAddCelebrity_socialRv, "field 'socialRv'", RecyclerView.class);
    // Bound only for its click; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.dlgAddCelebrity_backIv, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgAddCelebrity_addAccountIv, "method 'onClickView'");
    addAccountIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears the target's fields first, then detaches each listener, and lastly lets the base class
   * release its own bindings.
   */
  @Override
  public void unbind() {
    AddCelebrityDialog target = this.target;
    // Guards against a second call after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celebNameTV = null;
    target.celebBio = null;
    target.celebAddAccount = null;
    target.celebSubmitBtn = null;
    target.profileIv = null;
    target.selectCountryTv = null;
    target.selectCatsTv = null;
    target.dlgAddCelebrity_searchTv = null;
    target.loadingSkv = null;
    target.nameEt = null;
    target.bioEt = null;
    target.disableClick = null;
    target.socialRv = null;

    celebAddAccountView.setOnClickListener(null);
    celebAddAccountView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    selectCatsView.setOnClickListener(null);
    selectCatsView = null;
    backView.setOnClickListener(null);
    backView = null;
    addAccountIconView.setOnClickListener(null);
    addAccountIconView = null;

    super.unbind();
  }
}
