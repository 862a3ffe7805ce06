/*
 * Shows one intro slide. The factory puts the slide in the fragment arguments, and initViews reads
 * it back to load the image with Glide and fill the title and description. onStart then sets the
 * regular and bold typefaces from the base fragment.
 */
package com.zendador.menoma3ay.screen.intro.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.common.model.ShareItem;

public class IntroFragment extends BaseFragment {

    @BindView(R.id.fragIntro_Ivimage)
    AppCompatImageView fragIntro_Image;
    @BindView(R.id.fragIntro_TvTitle)
    AppCompatTextView fragIntro_TvTitle;
    @BindView(R.id.fragIntro_TvDesc)
    AppCompatTextView fragIntro_TvDesc;

    private ShareItem slide;

    /**
     * The slide travels in the arguments under "slide", so a fragment recreated on restore still
     * has it. It may be null; initViews then leaves the views as the layout defines them.
     */
    static IntroFragment newInstance(ShareItem item) {
        IntroFragment introFragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putSerializable("slide", item);
        introFragment.setArguments(args);
        return introFragment;
    }

    @Override
    protected void initViews(View view) {
        // Read from the arguments rather than kept as a field from newInstance, because only the
        // Bundle survives recreation; requireArguments throws if the fragment was built without
        // the factory.
        slide = (ShareItem) requireArguments().getSerializable("slide");

        if (slide != null) {
            Glide.with(requireActivity())
                    .load(slide.getImage())
                    .into(fragIntro_Image);
            fragIntro_TvTitle.setText(slide.getTitle());
            fragIntro_TvDesc.setText(slide.getDescription());

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Typefaces are set on every start, after initViews has filled the bound views.
        fragIntro_TvTitle.setTypeface(getRegularTypeface());
        fragIntro_TvDesc.setTypeface(getBoldTypeface());
    }

    @Override
    protected int getLayoutResId() {
        // The binding class looks up its three view ids in this layout.
        return R.layout.row_item_intro_pager;
    }
}
