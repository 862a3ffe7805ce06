/*
 * Connects a SearchActivity to its layout: each view it uses is looked up by id and stored in one
 * of its fields, and six views get a click listener that forwards to the activity's single
 * onClickView method. The constructor runs after the parent binding on the same target and source,
 * and every lookup must succeed or binding stops with an exception. unbind reverses this by
 * nulling the fields, removing each listener and then calling the parent's unbind. It can run only
 * once, since it clears target first and throws on a second call.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;
import com.zendador.menoma3ay.utils.views.EditTextPaste;

public class SearchActivity_ViewBinding extends ParentActivity_ViewBinding {
    private SearchActivity target;
    /**
     * References to the six clickable views, kept only so unbind can remove their listeners;
     * viewSearchIv, viewBackIv, viewSearchCiv and viewCountryCodePicker have no matching field on
     * the activity.
     */
    private View viewClearText;
    private View viewTypeKeyTv;
    private View viewSearchIv;
    private View viewBackIv;
    private View viewSearchCiv;
    private View viewCountryCodePicker;
    /**
     * target is final because every anonymous listener below captures it and calls its
     * onClickView.
     */
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // A missing id or a view of the wrong class makes the lookup throw IllegalStateException
        // with a message naming the field, so the layout must contain every id listed here.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.fragSearch_rootView, "field 'rootView'", ConstraintLayout.class);
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", RelativeLayout.class);
        target.noItemRl = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNoItem, "field 'noItemRl'", RelativeLayout.class);
        target.progressRl = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgresswiht, "field 'progressRl'", RelativeLayout.class);
        target.resultRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'resultRv'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.fragSearch_searchEt, "field 'searchEt'", EditTextPaste.class);
        // clearText is both a field and a click source, so the view is fetched once, cast and
        // stored, then given its listener.
        view = Utils.findRequiredView(source, R.id.clearText, "field 'clearText' and method 'onClickView'");
        target.clearText = Utils.castView(view, R.id.clearText, "field 'clearText'", AppCompatImageView.class);
        viewClearText = view;
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances and
        // re-enables it by a post to the main thread, so a tap on any bound view before that post
        // runs is ignored and a double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The country picker widget is bound as a field, but clicks are taken on the separate
        // rlCountryCodePicker view further down.
        target.changeCountry = Utils.findRequiredViewAsType(source, R.id.change_country, "field 'changeCountry'", CountryCodePicker.class);
        view = Utils.findRequiredView(source, R.id.fragSearch_controlLayout_typeKeyTv, "field 'typeKeyTv' and method 'onClickView'");
        target.typeKeyTv = Utils.castView(view, R.id.fragSearch_controlLayout_typeKeyTv, "field 'typeKeyTv'", AppCompatTextView.class);
        viewTypeKeyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.searchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitle, "field 'searchTitle'", AppCompatTextView.class);
        target.noResultsTV = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultsTV'", AppCompatTextView.class);
        target.noContentDescTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'noContentDescTv'", AppCompatTextView.class);
        target.appRecycle_noContentTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
        target.noResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResultsLayout'", RelativeLayout.class);
        target.appRecycle_layNointernet = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
        // From here on, views get only a listener; onClickView tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.fragSearch_searchIv, "method 'onClickView'");
        viewSearchIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragSearch_backIv, "method 'onClickView'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragSearch_controlLayout_searchCiv, "method 'onClickView'");
        viewSearchCiv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCountryCodePicker, "method 'onClickView'");
        viewCountryCodePicker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.controlLayout = null;
        target.noItemRl = null;
        target.progressRl = null;
        target.resultRv = null;
        target.searchEt = null;
        target.clearText = null;
        target.changeCountry = null;
        target.typeKeyTv = null;
        target.searchTitle = null;
        target.noResultsTV = null;
        target.noContentDescTv = null;
        target.appRecycle_noContentTv = null;
        target.noResultsLayout = null;
        target.appRecycle_layNointernet = null;

        // Removing the listeners releases the anonymous classes that still hold the activity.
        viewClearText.setOnClickListener(null);
        viewClearText = null;
        viewTypeKeyTv.setOnClickListener(null);
        viewTypeKeyTv = null;
        viewSearchIv.setOnClickListener(null);
        viewSearchIv = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewSearchCiv.setOnClickListener(null);
        viewSearchCiv = null;
        viewCountryCodePicker.setOnClickListener(null);
        viewCountryCodePicker = null;

        // The parent's unbind runs last, after this binding has released everything it set.
        super.unbind();
    }
}
