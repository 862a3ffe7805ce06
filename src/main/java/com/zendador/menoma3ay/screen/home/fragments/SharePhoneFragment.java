package com.zendador.menoma3ay.screen.home.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.common.model.ShareItem;

public class SharePhoneFragment extends BaseFragment {

    /**
     * The item travels in the arguments under "item", so a page recreated on restore still has
     * it. When it is null, initViews leaves the image and title as the layout sets them.
     */
    public static SharePhoneFragment newInstance(ShareItem item) {
        SharePhoneFragment fragment = new SharePhoneFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    // Views
    @BindView(R.id.ivImage)
    AppCompatImageView ivImage;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;



    // Local data
    private ShareItem item;

    @Override
    protected void initViews(View view) {
        item = (ShareItem) requireArguments().getSerializable("item");
        if (item != null) {
            ivImage.setImageResource(item.getImage());
            tvTitle.setText(item.getTitle());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after the base setup, so the regular typeface replaces whatever the base
        // applied to the title.
        tvTitle.setTypeface(getRegularTypeface());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_share_number;
    }
}
