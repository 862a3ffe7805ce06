/*
 * Connects a PrivacyFragment to the views of its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields and sends clicks on three views to the fragment's
 * onClick; unbind undoes all of this. The three clickable views are also kept in this object's own
 * fields. The back view has no fragment field, and unbind needs every one of these references to
 * detach its listener. The constructor must run before the fragment reads any bound field, and
 * unbind may run only once.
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

public class PrivacyFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects a second
     * call.
     */
    private PrivacyFragment target;

    private View noInternetClickView;

    private View upClickView;

    private View backClickView;

    public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each clickable view. The raw reference is kept for unbinding before it is
        // cast into the fragment's field.
        View view;
        // Each required lookup throws IllegalStateException, naming the field in its message, if
        // the id is absent from source or the view has another type. A layout missing any of these
        // ids therefore fails here rather than later.
        target.actTermsTvContainerHtml = Utils.findRequiredViewAsType(source, R.id.actTermsTvContainerHtml, "field 'actTermsTvContainerHtml'", AppCompatTextView.class);
        target.actTermsTvTitle = Utils.findRequiredViewAsType(source, R.id.actTermsTvTitle, "field 'actTermsTvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.actTermsRlNointernet, "field 'actTermsRlNointernet' and method 'onClick'");
        target.actTermsRlNointernet = Utils.castView(view, R.id.actTermsRlNointernet, "field 'actTermsRlNointernet'", RelativeLayout.class);
        noInternetClickView = view;
        // The debouncing listener ignores clicks that follow one another before the main thread
        // re-enables it, so a rapid double tap reaches onClick only once.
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
        upClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.ivCirclePattern = Utils.findRequiredViewAsType(source, R.id.ivCirclePattern, "field 'ivCirclePattern'", AppCompatImageView.class);
        target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
        target.framContainer = Utils.findRequiredViewAsType(source, R.id.framContainer, "field 'framContainer'", FrameLayout.class);
        // The back view is bound only for its click. It is held in backClickView alone and never
        // written to the fragment.
        view = Utils.findRequiredView(source, R.id.fragServicesIvBack, "method 'onClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyFragment target = this.target;
        // A second call fails fast. target is cleared before anything else, so nothing below can
        // run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the old hierarchy be collected while the
        // fragment itself lives on.
        target.actTermsTvContainerHtml = null;
        target.actTermsTvTitle = null;
        target.actTermsRlNointernet = null;
        target.actTermsPwLoading = null;
        target.actTermsSvIncludeText = null;
        target.actTermsIvUp = null;
        target.view = null;
        target.ivCirclePattern = null;
        target.cardContainer = null;
        target.framContainer = null;

        // The listeners are detached because each one captures the fragment.
        noInternetClickView.setOnClickListener(null);
        noInternetClickView = null;

        upClickView.setOnClickListener(null);
        upClickView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
