/*
 * Looks up the four views of a SocialAdapter row by id when constructed and writes them into the
 * holder's fields, then clears those fields again on unbind. Each lookup requires the view to
 * exist with the given class, and the quoted field name identifies the failing field in the error.
 */
package com.zendador.menoma3ay.screen.celebrity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class SocialAdapter$SocialViewHolder_ViewBinding implements Unbinder {

    private SocialAdapter.SocialViewHolder target;

    public SocialAdapter$SocialViewHolder_ViewBinding(SocialAdapter.SocialViewHolder target, View source) {
        this.target = target;

        target.socialIv = Utils.findRequiredViewAsType(source, R.id.rowSocial_socialIv, "field 'socialIv'", AppCompatImageView.class);
        target.linkTv = Utils.findRequiredViewAsType(source, R.id.rowSocial_linkTv, "field 'linkTv'", AppCompatTextView.class);
        target.foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'foreground'", LinearLayoutCompat.class);
        target.background_delete = Utils.findRequiredViewAsType(source, R.id.view_background_delete, "field 'background_delete'", ConstraintLayout.class);
    }

    /**
     * Can succeed only once per binding: the target is nulled first, so a second call finds null
     * and throws instead of clearing the fields twice.
     */
    @Override
    public void unbind() {
        SocialAdapter.SocialViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.socialIv = null;
        target.linkTv = null;
        target.foreground = null;
        target.background_delete = null;
    }
}
