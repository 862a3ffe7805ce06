/*
 * Binds ShareDialog's four text views by id and sends clicks on the share and cancel buttons to
 * its onClickView, whose switch handles exactly those two ids. unbind nulls the fields, removes
 * both listeners and calls the parent's unbind. It throws if called a second time.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ShareDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    private ShareDialog target;
    /**
     * The buttons have no field on the dialog, so these references exist only for unbind to detach
     * their listeners.
     */
    private View viewCancelBtn;
    private View viewShareBtn;
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Throws IllegalStateException naming the field if the id is missing or the view is not an
        // AppCompatTextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.dlgShare_title, "field 'title'", AppCompatTextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.dlgShare_desc, "field 'desc'", AppCompatTextView.class);
        target.shareTv = Utils.findRequiredViewAsType(source, R.id.dlgShare_shareTv, "field 'shareTv'", AppCompatTextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.dlgShare_cancelTv, "field 'cancelTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.dlgShare_cancelBtn, "method 'onClickView'");
        viewCancelBtn = view;
        // Debounced, so taps in quick succession on either button reach onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dlgShare_shareBtn, "method 'onClickView'");
        viewShareBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.desc = null;
        target.shareTv = null;
        target.cancelTv = null;

        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
        viewShareBtn.setOnClickListener(null);
        viewShareBtn = null;

        super.unbind();
    }
}
