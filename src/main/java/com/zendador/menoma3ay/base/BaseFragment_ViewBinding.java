/*
 * Connects BaseFragment's ten annotated views, the banner AdView and nine text views, to a layout
 * and later releases them. The constructor assigns each field from the source view by its resource
 * id, and unbind drops the fragment reference and nulls the same ten fields. One instance serves
 * one bind and unbind cycle.
 */
package com.zendador.menoma3ay.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;

public class BaseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, so it doubles as the already-unbound
     * flag.
     */
    private BaseFragment target;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        // The AdView field is assigned from source by R.id.adView, and the text views after it by
        // their own ids typed as AppCompatTextView.
        target.adView = butterknife.c.c_2.b(source, R.id.adView, "field 'adView'", AdView.class);
        target.appRecycle_noResultDesc = butterknife.c.c_2.b(source, R.id.appRecycle_noResultDesc, "field 'appRecycle_noResultDesc'", AppCompatTextView.class);
        target.no_results_tv = butterknife.c.c_2.b(source, R.id.no_results_tv, "field 'no_results_tv'", AppCompatTextView.class);
        target.tv_no_intenet = butterknife.c.c_2.b(source, R.id.tv_no_intenet, "field 'tv_no_intenet'", AppCompatTextView.class);
        target.appRecycle_noContentTv = butterknife.c.c_2.b(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
        target.appRecycle_noContentDescTv = butterknife.c.c_2.b(source, R.id.appRecycle_noContentDescTv, "field 'appRecycle_noContentDescTv'", AppCompatTextView.class);
        target.search_log_empty_desc = butterknife.c.c_2.b(source, R.id.search_log_empty_desc, "field 'search_log_empty_desc'", AppCompatTextView.class);
        target.search_log_empty_title = butterknife.c.c_2.b(source, R.id.search_log_empty_title, "field 'search_log_empty_title'", AppCompatTextView.class);
        target.tr_try_again = butterknife.c.c_2.b(source, R.id.tr_try_again, "field 'tr_try_again'", AppCompatTextView.class);
        target.layBannerTvRemoveAd = butterknife.c.c_2.b(source, R.id.layBannerTvRemoveAd, "field 'layBannerTvRemoveAd'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field, the AdView included, leaves the fragment with no reference to the
        // destroyed view hierarchy.
        target.adView = null;

        target.appRecycle_noResultDesc = null;
        target.no_results_tv = null;
        target.tv_no_intenet = null;
        target.appRecycle_noContentTv = null;

        target.appRecycle_noContentDescTv = null;
        target.search_log_empty_desc = null;
        target.search_log_empty_title = null;
        target.tr_try_again = null;
        target.layBannerTvRemoveAd = null;
    }
}
