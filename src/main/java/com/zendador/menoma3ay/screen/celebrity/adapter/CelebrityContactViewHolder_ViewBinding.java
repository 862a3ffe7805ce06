/*
 * Binds a CelebrityContactViewHolder to its row: the constructor finds the image view and two text
 * views by id, requiring each to exist with the stated class, and stores them in the holder.
 * unbind reverses this by clearing the target and all three fields.
 */
package com.zendador.menoma3ay.screen.celebrity.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class CelebrityContactViewHolder_ViewBinding implements Unbinder {

    private CelebrityContactViewHolder target;

    public CelebrityContactViewHolder_ViewBinding(CelebrityContactViewHolder target, View source) {
        this.target = target;

        target.userIv = Utils.findRequiredViewAsType(source, R.id.rowCelebrityContact_userIv, "field 'userIv'", AppCompatImageView.class);
        target.userTv = Utils.findRequiredViewAsType(source, R.id.rowCelebrityContact_userTv, "field 'userTv'", AppCompatTextView.class);
        target.detailsTv = Utils.findRequiredViewAsType(source, R.id.rowCelebrityContact_detailsTv, "field 'detailsTv'", AppCompatTextView.class);
    }

    /**
     * The null check on the stored target turns a repeated unbind into an IllegalStateException.
     */
    @Override
    public void unbind() {
        CelebrityContactViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIv = null;
        target.userTv = null;
        target.detailsTv = null;
    }
}
