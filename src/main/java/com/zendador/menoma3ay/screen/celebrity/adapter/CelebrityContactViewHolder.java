/*
 * Holds the image, name text and details text of a celebrity contact row under the
 * rowCelebrityContact ids; CelebrityContactViewHolder_ViewBinding, in the same package, assigns
 * these package-private fields.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseViewHolder;

class CelebrityContactViewHolder extends BaseViewHolder {

    @BindView(R.id.rowCelebrityContact_userIv)
    AppCompatImageView userIv;
    @BindView(R.id.rowCelebrityContact_userTv)
    AppCompatTextView userTv;
    @BindView(R.id.rowCelebrityContact_detailsTv)
    AppCompatTextView detailsTv;

    CelebrityContactViewHolder(View itemView) {
        super(itemView);
    }
}
