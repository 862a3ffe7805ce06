/*
 * Connects IntroFragment's three view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and fails if the view is missing or
 * has the wrong type. unbind nulls the fields before the base binding releases its own.
 */
package com.zendador.menoma3ay.screen.intro.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class IntroFragment_ViewBinding extends BaseFragment_ViewBinding {
    private IntroFragment target;

    public IntroFragment_ViewBinding(IntroFragment target, View source) {
        super(target, source);
        this.target = target;

        target.fragIntro_Image = Utils.findRequiredViewAsType(source, R.id.fragIntro_Ivimage, "field 'fragIntro_Image'", AppCompatImageView.class);
        target.fragIntro_TvTitle = Utils.findRequiredViewAsType(source, R.id.fragIntro_TvTitle, "field 'fragIntro_TvTitle'", AppCompatTextView.class);
        target.fragIntro_TvDesc = Utils.findRequiredViewAsType(source, R.id.fragIntro_TvDesc, "field 'fragIntro_TvDesc'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        IntroFragment target = this.target;
        // A second unbind is an error, not a no-op, because the first call has already cleared
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fragIntro_Image = null;
        target.fragIntro_TvTitle = null;
        target.fragIntro_TvDesc = null;

        super.unbind();
    }
}
