/*
 * Links AcceptTermsActivity's annotated fields and click methods to the views under a given source
 * view. The constructor looks up each view by id through the butterknife Utils helpers, stores it
 * in the activity's field, and for the terms text, privacy text and accept button installs a
 * listener that forwards clicks to the matching method. References to those three views are kept
 * so unbind can detach their listeners. unbind may run only once, since a second call finds target
 * null and throws IllegalStateException.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class AcceptTermsActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; the null check in unbind depends on this.
     */
    private AcceptTermsActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewTextTerms;

    private View viewBtnAccept;

    private View viewTextPrivacy;

    public AcceptTermsActivity_ViewBinding(final AcceptTermsActivity target, View source) {
        // The parent binding first binds whatever ParentActivity declares.
        super(target, source);

        this.target = target;

        View view;
        // A missing view or a view of another type makes the Utils call throw, using the quoted
        // text to name the field.
        target.chAgree = Utils.findRequiredViewAsType(source, R.id.chAgree, "field 'chAgree'", AppCompatCheckBox.class);
        // findRequiredView and castView are separate steps here because the same view is both
        // stored as a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.text_terms, "field 'text_terms' and method 'onTermsClicked'");
        target.text_terms = Utils.castView(view, R.id.text_terms, "field 'text_terms'", AppCompatTextView.class);
        viewTextTerms = view;
        // The debouncing listener drops clicks that come in too quickly after one another and
        // hands the rest to onTermsClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTermsClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_privacy, "field 'text_privacy' and method 'onPrivacyClicked'");
        target.text_privacy = Utils.castView(view, R.id.text_privacy, "field 'text_privacy'", AppCompatTextView.class);
        viewTextPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPrivacyClicked(clickedView);
            }
        });
        // text_read only gets a field binding; it has no click handler.
        target.text_read = Utils.findRequiredViewAsType(source, R.id.text_read, "field 'text_read'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptTermsClicked'");
        target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
        viewBtnAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAcceptTermsClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AcceptTermsActivity target = this.target;
        // Throws if bindings were already cleared, so unbind cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer holds its views.
        target.chAgree = null;
        target.text_terms = null;
        target.text_privacy = null;
        target.text_read = null;
        target.btnAccept = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewTextTerms.setOnClickListener(null);
        viewTextTerms = null;
        viewTextPrivacy.setOnClickListener(null);
        viewTextPrivacy = null;
        viewBtnAccept.setOnClickListener(null);
        viewBtnAccept = null;

        // The parent binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
