/*
 * Binds HelpDialog's screenshot, pager container, header, content text, both buttons, pager and
 * indicator to the inflated view, and sends OK and Cancel clicks to the dialog's onClick. Only the
 * two buttons get listeners, so only their views are stored for unbind.
 */
package com.zendador.menoma3ay.screen.home.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class HelpDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    private HelpDialog target;
    private View okView;
    private View cancelView;

    /**
     * All eight lookups are required: a missing id or a wrong type throws IllegalStateException.
     * The layout therefore needs every view, even in branches that hide lnPager or ivScreenShot.
     */
    public HelpDialog_ViewBinding(final HelpDialog target, View view) {
        super(target, view);
        this.target = target;
        target.ivScreenShot = Utils.findRequiredViewAsType(view, R.id.ivScreenShot, "field 'ivScreenShot'", AppCompatImageView.class);
        target.lnPager = Utils.findRequiredViewAsType(view, R.id.lnPager, "field 'lnPager'", LinearLayoutCompat.class);
        target.permissionHeader = Utils.findRequiredViewAsType(view, R.id.permission_header, "field 'permissionHeader'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
        View view2 = Utils.findRequiredView(view, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view2, R.id.btnOk, "field 'btnOk'", AppCompatButton.class);
        this.okView = view2;
        // Debouncing drops a second tap that arrives before the posted re-enable runs, so one OK
        // tap starts one system screen.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view3, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
        this.cancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // pager and indicator are bound without any listener.
        target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        HelpDialog helpDialog = this.target;
        if (helpDialog != null) {
            // Nulling pager here is the case that SlideTask's null check guards against. Removing
            // the listeners drops the anonymous classes' reference to the dialog, and a repeated
            // unbind throws.
            this.target = null;
            helpDialog.ivScreenShot = null;
            helpDialog.lnPager = null;
            helpDialog.permissionHeader = null;
            helpDialog.tvContent = null;
            helpDialog.btnOk = null;
            helpDialog.btnCancel = null;
            helpDialog.pager = null;
            helpDialog.indicator = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
