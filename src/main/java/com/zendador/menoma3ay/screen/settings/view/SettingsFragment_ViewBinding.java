/*
 * Wires the settings screen's layout views into a SettingsFragment and removes that wiring again,
 * using ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor first lets the
 * base binding run, then looks up each view by id in the source tree and assigns it to the
 * fragment's matching field. Thirteen of those views also get a click listener that forwards to
 * the fragment's onClickView. unbind reverses the same work: it nulls the fragment fields,
 * detaches those listeners and hands over to the base binding. A binding is meant to be unbound
 * once; a second call throws.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; unbind uses the null value to detect
   * a repeated call.
   */
  private SettingsFragment target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind can detach
   * the listener after the fragment's own fields have been nulled; containerImageCvView is the
   * only one with no matching fragment field.
   */
  private View writingIvView;

  private View contactCardDescView;

  private View aboutTvView;

  private View aboutMMTvView;

  private View serviceTvView;

  private View servicesDescTvView;

  private View termsTvView;

  private View contactUsTvView;

  private View logoutTvView;

  private View logoutDescTvView;

  private View contactCardTvView;

  private View privacyTvView;

  private View containerImageCvView;

  /**
   * super runs first so the base class binds its own views before this class touches the fragment;
   * the fragment fields assigned here must be visible from this package.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused scratch reference for every view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has another type, so a layout change shows up at bind time rather than as
    // a later NullPointerException.
    target.userLogoProfileIv = Utils.findRequiredViewAsType(source, R.id.fragSetting_userLogoProfileIv, "field 'userLogoProfileIv'", AppCompatImageView.class);
    target.userProfileCiv = Utils.findRequiredViewAsType(source, R.id.fragSetting_userProfileCiv, "field 'userProfileCiv'", AppCompatImageView.class);
    target.fragSetting_crownIv = Utils.findRequiredViewAsType(source, R.id.fragSetting_crownIv, "field 'fragSetting_crownIv'", AppCompatImageView.class);
    // The lookup and the cast are split because the untyped view is also needed for the listener
    // and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.fragSetting_writingIv, "field 'writingIv' and method 'onClickView'");
    target.writingIv = Utils.castView(view, R.id.fragSetting_writingIv, "field 'writingIv'", AppCompatImageView.class);
    writingIvView = view;
    // Every click is routed through DebouncingOnClickListener, which drops quick repeat clicks
    // before calling doClick; each view's click lands in the same onClickView, which tells the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The two switches and the name text are bound only as fields; this class attaches no listener
    // to them.
    target.notifyS = Utils.findRequiredViewAsType(source, R.id.fragSetting_notifyS, "field 'notifyS'", SwitchCompat.class);
    target.contactCardS = Utils.findRequiredViewAsType(source, R.id.fragSetting_contactCardS, "field 'contactCardS'", SwitchCompat.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.fragSetting_nameTv, "field 'nameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fragSetting_contactCardDescTv, "field 'contactCardDesc' and method 'onClickView'");
    target.contactCardDesc = Utils.castView(view, R.id.fragSetting_contactCardDescTv, "field 'contactCardDesc'", AppCompatTextView.class);
    contactCardDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.fragSetting_phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fragSetting_aboutTv, "field 'fragSetting_aboutTv' and method 'onClickView'");
    target.fragSetting_aboutTv = Utils.castView(view, R.id.fragSetting_aboutTv, "field 'fragSetting_aboutTv'", AppCompatTextView.class);
    aboutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSetting_aboutMMTv, "field 'fragSetting_aboutMMTv' and method 'onClickView'");
    target.fragSetting_aboutMMTv = Utils.castView(view, R.id.fragSetting_aboutMMTv, "field 'fragSetting_aboutMMTv'", AppCompatTextView.class);
    aboutMMTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The notification title and description texts are plain fields with no click handling, unlike
    // the neighbouring about and service rows.
    target.fragSetting_notificationTv = Utils.findRequiredViewAsType(source, R.id.fragSetting_notificationTv, "field 'fragSetting_notificationTv'", AppCompatTextView.class);
    target.fragSetting_notifyDescTv = Utils.findRequiredViewAsType(source, R.id.fragSetting_notifyDescTv, "field 'fragSetting_notifyDescTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fragSetting_serviceTv, "field 'fragSetting_serviceTv' and method 'onClickView'");
    target.fragSetting_serviceTv = Utils.castView(view, R.id.fragSetting_serviceTv, "field 'fragSetting_serviceTv'", AppCompatTextView.class);
    serviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSetting_servicesDescTv, "field 'fragSetting_servicesDescTv' and method 'onClickView'");
    target.fragSetting_servicesDescTv = Utils.castView(view, R.id.fragSetting_servicesDescTv, "field 'fragSetting_servicesDescTv'", AppCompatTextView.class);
    servicesDescTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSetting_termsTv, "field 'fragSetting_termsTv' and method 'onClickView'");
    target.fragSetting_termsTv = Utils.castView(view, R.id.fragSetting_termsTv, "field 'fragSetting_termsTv'", AppCompatTextView.class);
    termsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSetting_contactUsTv, "field 'fragSetting_contactUsTv' and method 'onClickView'");
    target.fragSetting_contactUsTv = Utils.castView(view, R.id.fragSetting_contactUsTv, "field 'fragSetting_contactUsTv'", AppCompatTextView.class);
    contactUsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSetting_logoutTv, "field 'fragSetting_logoutTv' and method 'onClickView'");
    target.fragSetting_logoutTv = Utils.castView(view, R.id.fragSetting_logoutTv, "field 'fragSetting_logoutTv'", AppCompatTextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSetting_logoutDescTv, "field 'logoutDescTv' and method 'onClickView'");
    target.logoutDescTv = Utils.castView(view, R.id.fragSetting_logoutDescTv, "field 'logoutDescTv'", AppCompatTextView.class);
    logoutDescTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.fragSetting_settingTv = Utils.findRequiredViewAsType(source, R.id.fragSetting_settingTv, "field 'fragSetting_settingTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fragSetting_contactCardTv, "field 'fragSetting_contactCardTv' and method 'onClickView'");
    target.fragSetting_contactCardTv = Utils.castView(view, R.id.fragSetting_contactCardTv, "field 'fragSetting_contactCardTv'", AppCompatTextView.class);
    contactCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSetting_PrivacyTv, "field 'fragSetting_PrivacyTv' and method 'onClickView'");
    target.fragSetting_PrivacyTv = Utils.castView(view, R.id.fragSetting_PrivacyTv, "field 'fragSetting_PrivacyTv'", AppCompatTextView.class);
    privacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // fragSetting_view11 uses findRequiredView without a type, so any View subclass in the layout
    // is accepted.
    target.fragSetting_view11 = Utils.findRequiredView(source, R.id.fragSetting_view11, "field 'fragSetting_view11'");
    // This card is looked up only to attach the click listener; the fragment gets no field for it,
    // which is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.fragSetting_containerImageCv, "method 'onClickView'");
    containerImageCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared before any other work is done.
    SettingsFragment target = this.target;
    // Calling unbind twice fails here instead of dereferencing null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three view fields set in the constructor are nulled, so the fragment no longer
    // holds views from a destroyed layout.
    target.userLogoProfileIv = null;
    target.userProfileCiv = null;
    target.fragSetting_crownIv = null;
    target.writingIv = null;
    target.notifyS = null;
    target.contactCardS = null;
    target.nameTv = null;
    target.contactCardDesc = null;
    target.phoneTv = null;
    target.fragSetting_aboutTv = null;
    target.fragSetting_aboutMMTv = null;
    target.fragSetting_notificationTv = null;
    target.fragSetting_notifyDescTv = null;
    target.fragSetting_serviceTv = null;
    target.fragSetting_servicesDescTv = null;
    target.fragSetting_termsTv = null;
    target.fragSetting_contactUsTv = null;
    target.fragSetting_logoutTv = null;
    target.logoutDescTv = null;
    target.fragSetting_settingTv = null;
    target.fragSetting_contactCardTv = null;
    target.fragSetting_PrivacyTv = null;
    target.fragSetting_view11 = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // the fragment, so leaving them on the views would keep it reachable from the view tree.
    writingIvView.setOnClickListener(null);
    writingIvView = null;
    contactCardDescView.setOnClickListener(null);
    contactCardDescView = null;
    aboutTvView.setOnClickListener(null);
    aboutTvView = null;
    aboutMMTvView.setOnClickListener(null);
    aboutMMTvView = null;
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
    servicesDescTvView.setOnClickListener(null);
    servicesDescTvView = null;
    termsTvView.setOnClickListener(null);
    termsTvView = null;
    contactUsTvView.setOnClickListener(null);
    contactUsTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    logoutDescTvView.setOnClickListener(null);
    logoutDescTvView = null;
    contactCardTvView.setOnClickListener(null);
    contactCardTvView = null;
    privacyTvView.setOnClickListener(null);
    privacyTvView = null;
    containerImageCvView.setOnClickListener(null);
    containerImageCvView = null;

    // The base binding is released last, after this subclass's own fields and listeners.
    super.unbind();
  }
}
