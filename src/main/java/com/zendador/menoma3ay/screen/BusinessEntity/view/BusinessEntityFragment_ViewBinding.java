/*
 * Binds BusinessEntityFragment's views by id after the base dialog binding has run. Taps on the
 * no-internet view, the remove-ad banner text and the back button all go to the fragment's single
 * onClick, which tells them apart by view id. The clickable views are kept in fields so unbind can
 * detach their listeners. Unbind also nulls every bound field and then lets the base binding clear
 * its own.
 */
package com.zendador.menoma3ay.screen.BusinessEntity.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class BusinessEntityFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * Null after unbind; a second unbind throws.
     */
    private BusinessEntityFragment target2;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View noInternetView;
    private View removeAdView;
    private View backView;

    public BusinessEntityFragment_ViewBinding(BusinessEntityFragment target2, View source) {
        // The base class binds its own fields on the same target first.
        super(target2, source);

        this.target2 = target2;
        target2.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
        // One lookup serves as both the field and the click target; castView then checks that it
        // is a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet' and method 'onClick'");

        target2.appRecycle_layNointernet = Utils.castView(view, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
        noInternetView = view;

        // DebouncingOnClickListener ignores a repeat click that comes right after one already
        // handled, so a double tap cannot start two reloads or dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target2.onClick(v);
            }
        });
        target2.appRecycle_layNoItem = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNoItem, "field 'appRecycle_layNoItem'", RelativeLayout.class);
        target2.appRecycle_ivNoitem = Utils.findRequiredViewAsType(source, R.id.appRecycle_ivNoitem, "field 'appRecycle_ivNoitem'", AppCompatImageView.class);
        target2.appRecycle_noContentTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
        target2.appRecycle_noContentDescTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'appRecycle_noContentDescTv'", AppCompatTextView.class);
        target2.fragBusinessSwLayout = Utils.findRequiredViewAsType(source, R.id.fragBusinessSwLayout, "field 'fragBusinessSwLayout'", SwipeRefreshLayout.class);
        target2.fragBusinessEntityTvEtityName = Utils.findRequiredViewAsType(source, R.id.fragBusinessEntityTvEtityName, "field 'fragBusinessEntityTvEtityName'", AppCompatTextView.class);
        target2.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target2.addsBanner = Utils.findRequiredView(source, R.id.adsLayout, "field 'addsBanner'");

        // The remove-ad text and the back button have no field in the fragment; they are looked up
        // only to receive clicks.
        View view1 = Utils.findRequiredView(source, R.id.layBannerTvRemoveAd, "method 'onClick'");
        removeAdView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target2.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.fragBusinessEntityIvBack, "method 'onClick'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target2.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        BusinessEntityFragment target2 = this.target2;
        if (target2 == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above catches any later call.
        this.target2 = null;

        target2.appRecycle_recycleRv = null;
        target2.appRecycle_layNointernet = null;
        target2.appRecycle_layNoItem = null;
        target2.appRecycle_ivNoitem = null;
        target2.appRecycle_noContentTv = null;
        target2.appRecycle_noContentDescTv = null;
        target2.fragBusinessSwLayout = null;
        target2.fragBusinessEntityTvEtityName = null;
        target2.adView = null;
        target2.addsBanner = null;

        // Listeners are removed so these views no longer call into the fragment once it is
        // unbound.
        noInternetView.setOnClickListener(null);
        noInternetView = null;
        removeAdView.setOnClickListener(null);
        removeAdView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Base fields are cleared last, the reverse of the constructor, which bound them first.
        super.unbind();
    }
}
