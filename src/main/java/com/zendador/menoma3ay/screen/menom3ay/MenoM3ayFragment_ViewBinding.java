/*
 * Connects MenoM3ayFragment's bound fields and its onClick handler to views in the inflated
 * layout. The constructor first lets BaseFragment_ViewBinding do its part. It then looks up each
 * id in source through c_2 and writes the result into the target's field. For the seven clickable
 * ids it also keeps the view here and sets a b_2 whose a passes the tapped view to target.onClick.
 * unbind reverses all of this and can succeed only once per instance.
 */
package com.zendador.menoma3ay.screen.menom3ay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class MenoM3ayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private MenoM3ayFragment target;

  /**
   * This and the other six view fields are kept only so unbind can remove the listeners set on
   * them.
   */
  private View viewCardServices;

  private View viewCustomAd;

  private View viewSearchLog;

  private View viewLanguages;

  private View viewShare;

  private View viewRemoveAd;

  private View viewSearch;

  public MenoM3ayFragment_ViewBinding(final MenoM3ayFragment target, View source) {
    super(target, source);

    this.target = target;

    // These ids and classes must match the @BindView fields in MenoM3ayFragment; changing one side
    // requires changing the other.
    target.fragMenoIvShare = c_2.d(source, R.id.fragMenoIvShare, "field 'fragMenoIvShare'", AppCompatImageView.class);
    target.fragMenoIvLanguage = c_2.d(source, R.id.fragMenoIvLanguage, "field 'fragMenoIvLanguage'", AppCompatImageView.class);
    target.fragMenoIvSearchLog = c_2.d(source, R.id.fragMenoIvSearchLog, "field 'fragMenoIvSearchLog'", AppCompatImageView.class);
    target.edt_search_text = c_2.d(source, R.id.edt_search_text, "field 'edt_search_text'", AppCompatTextView.class);
    target.services = c_2.d(source, R.id.services, "field 'services'", AppCompatTextView.class);
    target.title_search = c_2.d(source, R.id.title_search, "field 'title_search'", AppCompatTextView.class);
    target.shareTV = c_2.d(source, R.id.shareTV, "field 'shareTV'", AppCompatTextView.class);
    target.searchLogTV = c_2.d(source, R.id.searchLogTV, "field 'searchLogTV'", AppCompatTextView.class);
    target.languageTV = c_2.d(source, R.id.languageTV, "field 'languageTV'", AppCompatTextView.class);
    View view;
    // ivCustomAd is both a bound field and a click target, so its view is fetched once and then
    // used for the field, for viewCustomAd and for the listener.
    view = c_2.c(source, R.id.ivCustomAd, "field 'ivCustomAd' and method 'onClick'");
    target.ivCustomAd = c_2.a(view, R.id.ivCustomAd, "field 'ivCustomAd'", AppCompatImageView.class);
    viewCustomAd = view;
    // The listener passes on whichever view fired, and onClick chooses the action from
    // view.getId().
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.adView = c_2.d(source, R.id.adView, "field 'adView'", AdView.class);
    target.framAdView = c_2.d(source, R.id.framAdView, "field 'framAdView'", FrameLayout.class);
    // The remaining six ids have no field in the fragment, so only the stored view and the
    // listener are set up for them.
    view = c_2.c(source, R.id.fragMenom3ay_cardServices, "method 'onClick'");
    viewCardServices = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.c(source, R.id.layBannerTvRemoveAd, "method 'onClick'");
    viewRemoveAd = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.c(source, R.id.fragMenolnLanguages, "method 'onClick'");
    viewLanguages = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.c(source, R.id.fragMenolnShare, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.c(source, R.id.fragMenolnSearchLog, "method 'onClick'");
    viewSearchLog = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.c(source, R.id.fragMenoLnSearch, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenoM3ayFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views.
    target.fragMenoIvShare = null;
    target.fragMenoIvLanguage = null;
    target.fragMenoIvSearchLog = null;
    target.edt_search_text = null;
    target.services = null;
    target.title_search = null;
    target.shareTV = null;
    target.searchLogTV = null;
    target.languageTV = null;
    target.ivCustomAd = null;
    target.adView = null;
    target.framAdView = null;

    // Listeners are removed before the view references are dropped, using the views saved in the
    // constructor.
    viewCustomAd.setOnClickListener(null);
    viewCustomAd = null;
    viewCardServices.setOnClickListener(null);
    viewCardServices = null;
    viewRemoveAd.setOnClickListener(null);
    viewRemoveAd = null;
    viewLanguages.setOnClickListener(null);
    viewLanguages = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSearchLog.setOnClickListener(null);
    viewSearchLog = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // The base class's unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
