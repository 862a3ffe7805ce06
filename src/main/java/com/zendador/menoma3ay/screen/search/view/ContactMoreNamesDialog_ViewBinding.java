/*
 * Connects ContactMoreNamesDialog's fields and clicks to the inflated layout. The constructor
 * binds the base class first, then finds each required view in source, checks its type and stores
 * it in the target's field. The root layout and the translate button also get debouncing click
 * listeners that call target.onClickView. unbind clears every field and both listeners, then the
 * base bindings, and can run only once.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ContactMoreNamesDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ContactMoreNamesDialog target;

  /**
   * rootClView and translateFabView are kept so that unbind can remove the click listeners it set.
   */
  private View rootClView;

  private View translateFabView;

  public ContactMoreNamesDialog_ViewBinding(final ContactMoreNamesDialog target, View source) {
    // Base-class views are bound before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.dlgContactMoreName_rootCl, "field 'rootCl' and method 'onClickView'");
    target.rootCl = Utils.castView(view, R.id.dlgContactMoreName_rootCl, "field 'rootCl'", RelativeLayout.class);
    rootClView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not dismiss
    // the dialog twice or add two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // findRequiredViewAsType throws if the view is missing or is not of the given class.
    target.letterTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_letterTv, "field 'letterTv'", AppCompatTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_nameTv, "field 'nameTv'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.wifiIv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_wifiIv, "field 'wifiIv'", AppCompatImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_phoneIv, "field 'ivPhone'", AppCompatImageView.class);
    target.wifiTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_wifiTv, "field 'wifiTv'", AppCompatTextView.class);
    target.nameRv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_nameRv, "field 'nameRv'", RecyclerView.class);
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreNameUserIv, "field 'userProfileImage'", AppCompatImageView.class);
    target.dlgContactMoreName_moreTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_moreTv, "field 'dlgContactMoreName_moreTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.dlgContactMoreName_translateFab, "field 'dlgContactMoreName_translateFab' and method 'onClickView'");
    target.dlgContactMoreName_translateFab = Utils.castView(view, R.id.dlgContactMoreName_translateFab, "field 'dlgContactMoreName_translateFab'", FloatingActionButton.class);
    translateFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.loadingSkv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_loadingSkv, "field 'loadingSkv'", ImageView.class);
    target.container_loading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'container_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactMoreNamesDialog target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootCl = null;
    target.letterTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.wifiIv = null;
    target.ivPhone = null;
    target.wifiTv = null;
    target.nameRv = null;
    target.userProfileImage = null;
    target.dlgContactMoreName_moreTv = null;
    target.dlgContactMoreName_translateFab = null;
    target.loadingSkv = null;
    target.container_loading = null;

    // The listeners are removed so these views no longer call into the old target.
    rootClView.setOnClickListener(null);
    rootClView = null;
    translateFabView.setOnClickListener(null);
    translateFabView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
