/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each view by id and assigns it to the target; the remove-ads text and the
 * back image both get listeners that call onBackClick. unbind reverses this once: it nulls the
 * fields and detaches both listeners, then lets the base binding clear its own.
 */
package com.zendador.menoma3ay.screen.BusinessEntityDetails.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class BusinessEntityDetailsFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
    private BusinessEntityDetailsFragment target;

    private View removeAdView;
    private View backButtonView;

    /**
     * super runs first so the base binding sets up inherited fields; each findRequired call throws
     * if the layout lacks that id, naming the field or method in its message.
     */
    public BusinessEntityDetailsFragment_ViewBinding(BusinessEntityDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.fragmentEntityProfileTvSummary = Utils.findRequiredViewAsType(source, R.id.fragmentEntityProfileTvSummary,
                "field 'fragmentEntityProfileTvSummary'", AppCompatTextView.class);
        target.fragmentEntityProfileTvName = Utils.findRequiredViewAsType(source, R.id.fragmentEntityProfileTvName,
                "field 'fragmentEntityProfileTvName'", AppCompatTextView.class);
        target.headerTV = Utils.findRequiredViewAsType(source, R.id.headerTV, "field 'headerTV'",
                AppCompatTextView.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.layBannerTvRemoveAd,
                "field 'layBannerTvRemoveAd' and method 'onBackClick'");
        target.layBannerTvRemoveAd = Utils.castView(view, R.id.layBannerTvRemoveAd,
                "field 'layBannerTvRemoveAd'", AppCompatTextView.class);
        removeAdView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onBackClick twice.
        removeAdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
        target.fragmentEntityProfileRaEntity = Utils.findRequiredViewAsType(source, R.id.fragmentEntityProfileRaEntity,
                "field 'fragmentEntityProfileRaEntity'", AppCompatRatingBar.class);
        target.fragmentEntityProfileIvEntityImage = Utils.findRequiredViewAsType(source, R.id.fragmentEntityProfileIvEntityImage,
                "field 'fragmentEntityProfileIvEntityImage'", AppCompatImageView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.addsBanner = Utils.findRequiredView(source, R.id.adsLayout, "field 'addsBanner'");
        // The back image has no field, only a listener, so just the view reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.fragmentEntityProfileIvBack, "method 'onBackClick'");
        backButtonView = view;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessEntityDetailsFragment target = this.target;
        // A second unbind throws, since the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fragmentEntityProfileTvSummary = null;
        target.fragmentEntityProfileTvName = null;
        target.headerTV = null;
        target.layBannerTvRemoveAd = null;
        target.fragmentEntityProfileRaEntity = null;
        target.fragmentEntityProfileIvEntityImage = null;
        target.adView = null;
        target.addsBanner = null;

        removeAdView.setOnClickListener(null);
        removeAdView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        // The base binding's fields are cleared last, after this class's own.
        super.unbind();
    }
}
