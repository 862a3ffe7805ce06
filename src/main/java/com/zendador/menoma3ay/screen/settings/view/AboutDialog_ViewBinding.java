/*
 * Binds AboutDialog's eleven views from the inflated layout and routes clicks on the back and
 * encrypted icons to its onClickView. The constructor fills the dialog's fields and keeps both
 * clickable views so that unbind can detach their listeners. unbind then nulls everything and may
 * be called only once.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class AboutDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  private AboutDialog target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View backIvView;
  private View encryptedIvView;

  public AboutDialog_ViewBinding(AboutDialog aboutDialog, View source) {
    super(aboutDialog, source);

    target = aboutDialog;

    aboutDialog.versionDescriptionTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_versionDescriptionTv, "field 'versionDescriptionTv'", AppCompatTextView.class);
    aboutDialog.userIdTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_userIdTv, "field 'userIdTv'", AppCompatTextView.class);
    aboutDialog.aboutTVHeader = Utils.findRequiredViewAsType(source, R.id.dlgAbout_aboutTv, "field 'aboutTVHeader'", AppCompatTextView.class);
    aboutDialog.deviceNumberTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_deviceNumberTv, "field 'deviceNumberTv'", AppCompatTextView.class);
    aboutDialog.domainTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_domainTv, "field 'domainTv'", AppCompatTextView.class);
    aboutDialog.domainLinkTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_domainLinkTv, "field 'domainLinkTv'", AppCompatTextView.class);
    aboutDialog.dlgAbout_versionTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_versionTv, "field 'dlgAbout_versionTv'", AppCompatTextView.class);
    aboutDialog.dlgAbout_registerIdTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_registerIdTv, "field 'dlgAbout_registerIdTv'", AppCompatTextView.class);
    aboutDialog.dlgAbout_deviceIdTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_deviceIdTv, "field 'dlgAbout_deviceIdTv'", AppCompatTextView.class);
    aboutDialog.dlgAbout_encryptedTv = Utils.findRequiredViewAsType(source, R.id.dlgAbout_encryptedTv, "field 'dlgAbout_encryptedTv'", AppCompatTextView.class);
    // view5 is bound as a plain View with no type cast, since the dialog only toggles its
    // visibility.
    aboutDialog.view5 = Utils.findRequiredView(source, R.id.dlgAbout_view5, "field 'view5'");

    View view;
    view = Utils.findRequiredView(source, R.id.dlgAbout_backIv, "method 'onClickView'");
    backIvView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
    // after the first click has run, so a very fast double tap may count only once toward the
    // three-tap reveal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        aboutDialog.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlgAbout_encryptedIv, "method 'onClickView'");
    encryptedIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        aboutDialog.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutDialog target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionDescriptionTv = null;
    target.userIdTv = null;
    target.aboutTVHeader = null;
    target.deviceNumberTv = null;
    target.domainTv = null;
    target.domainLinkTv = null;
    target.dlgAbout_versionTv = null;
    target.dlgAbout_registerIdTv = null;
    target.dlgAbout_deviceIdTv = null;
    target.dlgAbout_encryptedTv = null;
    target.view5 = null;

    // The listeners are cleared so these views no longer call back into the dialog after
    // unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    encryptedIvView.setOnClickListener(null);
    encryptedIvView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
