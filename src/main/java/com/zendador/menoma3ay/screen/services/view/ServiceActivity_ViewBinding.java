/*
 * Binds ServiceActivity's view fields and click handling to the inflated layout when constructed,
 * and undoes both in unbind. Three views get debouncing listeners that forward to the activity's
 * single onClick: the no-internet layout, the restore card and the back button. onClick then
 * switches on the view id. Each lookup is a required one, so a missing id fails while binding, and
 * the description string names the field or method involved. unbind may run only once.
 */
package com.zendador.menoma3ay.screen.services.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class ServiceActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Set to null in unbind; a null value is what marks the bindings as already cleared.
     */
    private ServiceActivity target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View noInternetView;
    private View restoreView;
    private View backView;

    public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
        super(target, source);
        this.target = target;

        target.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
        target.appRecycle_rlProgress = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgress, "field 'appRecycle_rlProgress'", RelativeLayout.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        View view = Utils.findRequiredView(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet' and method 'onClick'");
        target.appRecycle_layNointernet = Utils.castView(view, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
        noInternetView = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.appRecycleWsr = Utils.findRequiredViewAsType(source, R.id.appRecycleWsr, "field 'appRecycleWsr'", SwipeRefreshLayout.class);
        target.restore = Utils.findRequiredViewAsType(source, R.id.restore, "field 'restore'", AppCompatTextView.class);
        target.services = Utils.findRequiredViewAsType(source, R.id.services, "field 'services'", AppCompatTextView.class);
        target.pwLoadingRestore = Utils.findRequiredViewAsType(source, R.id.pwLoadingRestore, "field 'pwLoadingRestore'", ProgressBar.class);
        target.ivLoadingRestore = Utils.findRequiredViewAsType(source, R.id.ivLoadingRestore, "field 'ivLoadingRestore'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.fragServicesCardRestore, "field 'fragServicesCardRestore' and method 'onClick'");
        target.fragServicesCardRestore = Utils.castView(view, R.id.fragServicesCardRestore, "field 'fragServicesCardRestore'", CardView.class);
        restoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The back button has no field in the activity and is bound only for its click listener.
        view = Utils.findRequiredView(source, R.id.fragServicesIvBack, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appRecycle_recycleRv = null;
        target.appRecycle_rlProgress = null;
        target.appRecycle_layNointernet = null;
        target.appRecycleWsr = null;
        target.restore = null;
        target.services = null;
        target.pwLoadingRestore = null;
        target.ivLoadingRestore = null;
        target.fragServicesCardRestore = null;

        noInternetView.setOnClickListener(null);
        noInternetView = null;
        restoreView.setOnClickListener(null);
        restoreView = null;
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
