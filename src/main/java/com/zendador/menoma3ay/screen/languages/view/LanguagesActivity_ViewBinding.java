/*
 * Binds LanguagesActivity's views and its proceed click, then undoes both. The constructor calls
 * super first so the base activity's own bindings exist. It then finds each field's view by id and
 * wires the proceed card to onProceedClick. unbind clears the fields, removes the click listener
 * and finally unbinds the base part, and it can run only once.
 */
package com.zendador.menoma3ay.screen.languages.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class LanguagesActivity_ViewBinding extends ParentActivity_ViewBinding {
    /**
     * Non-null until unbind runs; the null check there relies on this.
     */
    private LanguagesActivity target;

    /**
     * Kept only so unbind can detach the click listener from the proceed card.
     */
    private View proceedButtonView;

    public LanguagesActivity_ViewBinding(LanguagesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.actLanguages_rvLangs = Utils.findRequiredViewAsType(source, R.id.actLanguages_rvLangs, "field 'actLanguages_rvLangs'", RecyclerView.class);
        target.actLanguages_lnContent = Utils.findRequiredViewAsType(source, R.id.actLanguages_lnContent, "field 'actLanguages_lnContent'", LinearLayoutCompat.class);
        target.actMain_rllayout = Utils.findRequiredViewAsType(source, R.id.actMain_rllayout, "field 'actMain_rllayout'", ConstraintLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", AppCompatTextView.class);
        target.actLanguages_logoIv = Utils.findRequiredViewAsType(source, R.id.actLanguages_logoIv, "field 'actLanguages_logoIv'", AppCompatImageView.class);
        // A missing or mistyped view for any of these ids makes the lookup fail during binding
        // rather than later on use.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.actLanguages_cardProceed, "method 'onProceedClick'");
        proceedButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap calls onProceedClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProceedClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LanguagesActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actLanguages_rvLangs = null;
        target.actLanguages_lnContent = null;
        target.actMain_rllayout = null;
        target.tvNext = null;
        target.actLanguages_logoIv = null;
        target.progress = null;

        // Removing the listener stops the card from calling back into an activity whose bindings
        // are gone.
        proceedButtonView.setOnClickListener(null);
        proceedButtonView = null;

        // The base bindings are cleared last, after this class's own references.
        super.unbind();
    }
}
