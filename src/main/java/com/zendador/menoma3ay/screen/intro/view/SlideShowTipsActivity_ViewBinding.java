/*
 * Connects SlideShowTipsActivity's pager, skip label and indicator to views in the activity
 * layout, and routes taps on the skip label to onSkipClick. The constructor fails if a required
 * view is missing or has the wrong type. unbind removes the click listener and nulls every field
 * before the base binding unbinds.
 */
package com.zendador.menoma3ay.screen.intro.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class SlideShowTipsActivity_ViewBinding extends ParentActivity_ViewBinding {
    private SlideShowTipsActivity target;

    private View skipView;

    public SlideShowTipsActivity_ViewBinding(final SlideShowTipsActivity target, View source) {
        super(target, source);

        this.target = target;
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);

        // One lookup serves both the field and the click target, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.actSlideShow_TvSkip, "field 'actSlideShow_TvSkip' and method 'onSkipClick'");
        target.actSlideShow_TvSkip = Utils.castView(view, R.id.actSlideShow_TvSkip, "field 'actSlideShow_TvSkip'", AppCompatTextView.class);
        skipView = view;
        // The debouncing listener keeps a quick double tap from running the permission flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSkipClick();
            }
        });

        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        SlideShowTipsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pager = null;
        target.actSlideShow_TvSkip = null;
        target.indicator = null;

        // The listener is removed so the skip view no longer points back to the activity after
        // unbinding.
        skipView.setOnClickListener(null);
        skipView = null;

        super.unbind();
    }
}
