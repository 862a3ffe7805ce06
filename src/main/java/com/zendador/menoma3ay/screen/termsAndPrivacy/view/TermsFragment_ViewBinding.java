/*
 * Binds a TermsFragment to its inflated layout. The constructor finds each required view by id,
 * assigns it to the fragment's matching field and routes clicks on the retry panel, up button and
 * back view to TermsFragment.onClick; unbind clears all of this. The clickable views are also held
 * here so unbind can detach their listeners, including the back view, which the fragment has no
 * field for. unbind throws if called a second time.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class TermsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Null after unbind, which is the signal used to reject a repeat call.
     */
    private TermsFragment target;
    private View noInternetClickView;
    private View upClickView;
    private View backClickView;

    public TermsFragment_ViewBinding(final TermsFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Every required lookup throws IllegalStateException, with the quoted description, if the
        // id is missing from source or the view has another type, so the layout and the fields
        // must agree.
        target.actTermsTvContainerHtml = Utils.findRequiredViewAsType(source, R.id.actTermsTvContainerHtml, "field 'actTermsTvContainerHtml'", AppCompatTextView.class);
        target.actTermsTvTitle = Utils.findRequiredViewAsType(source, R.id.actTermsTvTitle, "field 'actTermsTvTitle'", AppCompatTextView.class);
        // Found once as a plain View and kept for unbinding, then cast into the fragment's
        // RelativeLayout field.
        view = Utils.findRequiredView(source, R.id.actTermsRlNointernet, "field 'actTermsRlNointernet' and method 'onClick'");
        target.actTermsRlNointernet = Utils.castView(view, R.id.actTermsRlNointernet, "field 'actTermsRlNointernet'", RelativeLayout.class);
        this.noInternetClickView = view;
        // Clicks reach onClick through a debouncing listener, so a rapid second tap before the
        // main thread re-enables it is ignored. onClick then branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.actTermsPwLoading = Utils.findRequiredViewAsType(source, R.id.actTermsPwLoading, "field 'actTermsPwLoading'", ProgressBar.class);
        target.actTermsSvIncludeText = Utils.findRequiredViewAsType(source, R.id.actTermsSvIncludeText, "field 'actTermsSvIncludeText'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.actTermsIvUp, "field 'actTermsIvUp' and method 'onClick'");
        target.actTermsIvUp = Utils.castView(view, R.id.actTermsIvUp, "field 'actTermsIvUp'", AppCompatImageView.class);
        this.upClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCirclePattern = Utils.findRequiredViewAsType(source, R.id.ivCirclePattern, "field 'ivCirclePattern'", AppCompatImageView.class);
        target.framContainer = Utils.findRequiredViewAsType(source, R.id.framContainer, "field 'framContainer'", FrameLayout.class);
        // Kept as a plain View, since the field is declared as View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
        // Bound for its click only; onClick answers it by calling onBackPressed on the activity.
        view = Utils.findRequiredView(source, R.id.fragServicesIvBack, "method 'onClick'");
        this.backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind sees null and throws instead of touching
        // released views.
        TermsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The fragment loses every view reference, so the destroyed hierarchy can be collected
        // while the fragment survives.
        target.actTermsTvContainerHtml = null;
        target.actTermsTvTitle = null;
        target.actTermsRlNointernet = null;
        target.actTermsPwLoading = null;
        target.actTermsSvIncludeText = null;
        target.actTermsIvUp = null;
        target.ivCirclePattern = null;
        target.framContainer = null;
        target.view = null;
        target.cardContainer = null;
        // The listeners are removed before the references are dropped, since each listener
        // captures the fragment.
        this.noInternetClickView.setOnClickListener(null);
        this.noInternetClickView = null;
        this.upClickView.setOnClickListener(null);
        this.upClickView = null;
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        // The base binding is released after this class's own fields.
        super.unbind();
    }
}
