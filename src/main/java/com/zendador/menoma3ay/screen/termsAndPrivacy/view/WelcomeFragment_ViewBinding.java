/*
 * Assigns the welcome fragment's two text views from the inflated layout and clears them again in
 * unbind, which throws if called twice.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class WelcomeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WelcomeFragment target;

    public WelcomeFragment_ViewBinding(WelcomeFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not an
        // AppCompatTextView.
        target.tvAcceptTerms = Utils.findRequiredViewAsType(source, R.id.tvAcceptTerms, "field 'tvAcceptTerms'", AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        WelcomeFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails here before touching the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAcceptTerms = null;
        target.tvTitle = null;

        super.unbind();
    }
}
