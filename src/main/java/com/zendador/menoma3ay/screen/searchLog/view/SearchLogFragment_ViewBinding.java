/*
 * Connects SearchLogFragment's annotated fields to views in its inflated layout and routes
 * clear-button clicks to its onClick. The constructor lets the base binding run first. It then
 * looks up each required view by id, casts it to the field's type and assigns it. unbind can run
 * only once; it nulls those fields and detaches the listener before the base unbind.
 */
package com.zendador.menoma3ay.screen.searchLog.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class SearchLogFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SearchLogFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View clearButton;

    public SearchLogFragment_ViewBinding(final SearchLogFragment target, View source) {
        super(target, source);

        this.target = target;

        target.appRecycle_recycleRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'appRecycle_recycleRv'", RecyclerView.class);
        target.appRecycle_rlProgress = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgress, "field 'appRecycle_rlProgress'", RelativeLayout.class);
        target.appRecycle_layNointernet = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
        target.fragSearchLogSwLayout = Utils.findRequiredViewAsType(source, R.id.fragSearchLogSwLayout, "field 'fragSearchLogSwLayout'", SwipeRefreshLayout.class);
        View view;
        // One lookup serves both the field and the click listener, so the view is fetched uncast
        // first.
        view = Utils.findRequiredView(source, R.id.fragSearchLogIvClear, "field 'fragSearchLogIvClear' and method 'onClick'");
        target.fragSearchLogIvClear = Utils.castView(view, R.id.fragSearchLogIvClear, "field 'fragSearchLogIvClear'", AppCompatImageButton.class);
        clearButton = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.searchLogEmptyTitle = Utils.findRequiredViewAsType(source, R.id.searchLogEmptyTitle, "field 'searchLogEmptyTitle'", AppCompatTextView.class);
        target.searchLogEmptyDesc = Utils.findRequiredViewAsType(source, R.id.searchLogEmptyDesc, "field 'searchLogEmptyDesc'", AppCompatTextView.class);
        target.svEmpty = Utils.findRequiredViewAsType(source, R.id.svEmpty, "field 'svEmpty'", NestedScrollView.class);
        target.fragSearchLogPwClear = Utils.findRequiredViewAsType(source, R.id.fragSearchLogPwClear, "field 'fragSearchLogPwClear'", ProgressBar.class);
        target.headerTV = Utils.findRequiredViewAsType(source, R.id.headerTV, "field 'headerTV'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SearchLogFragment target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appRecycle_recycleRv = null;
        target.appRecycle_rlProgress = null;
        target.appRecycle_layNointernet = null;
        target.fragSearchLogSwLayout = null;
        target.fragSearchLogIvClear = null;
        target.searchLogEmptyTitle = null;
        target.searchLogEmptyDesc = null;
        target.svEmpty = null;
        target.fragSearchLogPwClear = null;
        target.headerTV = null;

        // Removing the listener drops the view's reference back to the fragment.
        clearButton.setOnClickListener(null);
        clearButton = null;

        super.unbind();
    }
}
