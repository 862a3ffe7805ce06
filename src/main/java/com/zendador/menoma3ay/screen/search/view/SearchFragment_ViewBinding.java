/*
 * Binds a SearchFragment to its view hierarchy: fifteen views are looked up by id into the
 * fragment's fields, and six views forward clicks to the fragment's onClickView. The same ids and
 * field names appear in SearchActivity_ViewBinding, so whichever layout backs the fragment needs
 * each of them. The constructor runs after the BaseFragment binding has run on the same target and
 * source. unbind nulls the fields, removes every listener and hands over to the parent, and it
 * throws if called again because target is cleared first.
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
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;
import com.zendador.menoma3ay.utils.views.EditTextPaste;

public class SearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SearchFragment target;
    /**
     * Kept only so unbind can clear the listeners; viewSearchIv, viewBackIv, viewSearchCiv and
     * viewCountryCodePicker have no matching field on the fragment.
     */
    private View viewClearText;
    private View viewTypeKeyTv;
    private View viewSearchIv;
    private View viewBackIv;
    private View viewSearchCiv;
    private View viewCountryCodePicker;
    /**
     * target must be final because the anonymous listeners capture it.
     */
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Any id absent from source, or bound to a view of another class, makes this throw
        // IllegalStateException naming the field, which stops the whole binding.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.fragSearch_rootView, "field 'rootView'", ConstraintLayout.class);
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", RelativeLayout.class);
        target.noItemRl = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNoItem, "field 'noItemRl'", RelativeLayout.class);
        target.progressRl = Utils.findRequiredViewAsType(source, R.id.appRecycle_rlProgresswiht, "field 'progressRl'", RelativeLayout.class);
        target.appRecycle_layNointernet = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
        target.resultRv = Utils.findRequiredViewAsType(source, R.id.appRecycle_recycleRv, "field 'resultRv'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.fragSearch_searchEt, "field 'searchEt'", EditTextPaste.class);
        // Fetched once and used twice: castView checks the class for the clearText field, and the
        // same view receives the click listener.
        view = Utils.findRequiredView(source, R.id.clearText, "field 'clearText' and method 'onClickView'");
        target.clearText = Utils.castView(view, R.id.clearText, "field 'clearText'", AppCompatImageView.class);
        viewClearText = view;
        // The enabled flag is shared across all debouncing listeners, so a second tap on this or
        // any other bound view is dropped until the main-thread re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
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
        // The CountryCodePicker is bound as changeCountry, while its clicks are taken on the
        // separate rlCountryCodePicker view bound below.
        target.changeCountry = Utils.findRequiredViewAsType(source, R.id.change_country, "field 'changeCountry'", CountryCodePicker.class);
        target.noResultsTV = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultsTV'", AppCompatTextView.class);
        target.noContentDescTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentDescTv, "field 'noContentDescTv'", AppCompatTextView.class);
        target.appRecycle_noContentTv = Utils.findRequiredViewAsType(source, R.id.appRecycle_noContentTv, "field 'appRecycle_noContentTv'", AppCompatTextView.class);
        target.noResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResultsLayout'", RelativeLayout.class);
        // This view and the following three have no field and exist here only as click sources
        // routed to onClickView.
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
        SearchFragment target = this.target;
        // target is cleared before any field, so the binding counts as used as soon as this check
        // passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.controlLayout = null;
        target.noItemRl = null;
        target.progressRl = null;
        target.appRecycle_layNointernet = null;
        target.resultRv = null;
        target.searchEt = null;
        target.clearText = null;
        target.typeKeyTv = null;
        target.searchTitle = null;
        target.changeCountry = null;
        target.noResultsTV = null;
        target.noContentDescTv = null;
        target.appRecycle_noContentTv = null;
        target.noResultsLayout = null;

        // Listeners are detached so the captured fragment is no longer reachable from these views.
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

        // The parent's unbind runs only after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
