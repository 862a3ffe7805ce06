/*
 * Binds the avatar image and name text of a TopViewAdapter regular row by id into a
 * TopViewViewHolder, requiring both views to exist with the given classes. unbind clears the
 * target before the fields, so a second call throws instead of repeating the work.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class TopViewAdapter$TopViewViewHolder_ViewBinding implements Unbinder {
    private TopViewAdapter.TopViewViewHolder target;

    public TopViewAdapter$TopViewViewHolder_ViewBinding(TopViewAdapter.TopViewViewHolder target, View source) {
        this.target = target;

        target.userIv = Utils.findRequiredViewAsType(source, R.id.rowTopView_userIv, "field 'userIv'", AppCompatImageView.class);
        target.userTv = Utils.findRequiredViewAsType(source, R.id.rowTopView_userTv, "field 'userTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TopViewAdapter.TopViewViewHolder target = this.target;
        // Reached when this binding was already unbound.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.userIv = null;
            target.userTv = null;
        }
    }
}
