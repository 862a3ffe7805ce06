/*
 * Looks up a MoreInfoActivity's views by id, stores them in its fields, and sends clicks on the
 * translate button and the root layout to the activity's onClickView. The constructor binds
 * everything in one pass over the source view. unbind nulls those fields, detaches both listeners,
 * then lets the parent binding clear its own. unbind works once only: it clears target first, so a
 * second call finds it null and throws.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class MoreInfoActivity_ViewBinding extends ParentActivity_ViewBinding {
    private MoreInfoActivity target;
    /**
     * Both clickable views are kept here so unbind can detach their listeners; the root layout has
     * no field on the activity, so this is its only reference.
     */
    private View viewTranslateFab;
    private View viewRootCl;
    public MoreInfoActivity_ViewBinding(final MoreInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Each lookup throws IllegalStateException naming the field if the id is absent from
        // source or the view has another class, so a layout that loses one of these ids fails at
        // bind time.
        target.letterTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_letterTv, "field 'letterTv'", AppCompatTextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_nameTv, "field 'nameTv'", AppCompatTextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_phoneTv, "field 'phoneTv'", AppCompatTextView.class);
        target.wifiIv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_wifiIv, "field 'wifiIv'", AppCompatImageView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_phoneIv, "field 'ivPhone'", AppCompatImageView.class);
        target.wifiTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_wifiTv, "field 'wifiTv'", AppCompatTextView.class);
        target.nameRv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_nameRv, "field 'nameRv'", RecyclerView.class);
        target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreNameUserIv, "field 'userProfileImage'", AppCompatImageView.class);
        target.dlgContactMoreName_moreTv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_moreTv, "field 'dlgContactMoreName_moreTv'", AppCompatTextView.class);
        // One lookup serves both the field and the listener: findRequiredView fetches the view,
        // then castView checks that it is a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.dlgContactMoreName_translateFab, "field 'dlgContactMoreName_translateFab' and method 'onClickView'");
        target.dlgContactMoreName_translateFab = Utils.castView(view, R.id.dlgContactMoreName_translateFab, "field 'dlgContactMoreName_translateFab'", FloatingActionButton.class);
        viewTranslateFab = view;
        // The debouncing listener drops clicks until its re-enable runs on the main thread, so a
        // fast double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.loadingSkv = Utils.findRequiredViewAsType(source, R.id.dlgContactMoreName_loadingSkv, "field 'loadingSkv'", AppCompatImageView.class);
        target.container_loading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'container_loading'", RelativeLayout.class);
        // This view gets a click handler but no field, so onClickView receives either it or the
        // translate button and can tell them apart only by id.
        view = Utils.findRequiredView(source, R.id.dlgContactMoreName_rootCl, "method 'onClickView'");
        viewRootCl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        MoreInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.letterTv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.wifiIv = null;
        target.ivPhone = null;
        target.wifiTv = null;
        target.nameRv = null;
        target.userProfileImage = null;
        target.dlgContactMoreName_moreTv = null;
        target.dlgContactMoreName_translateFab = null;
        target.loadingSkv = null;
        target.container_loading = null;

        viewTranslateFab.setOnClickListener(null);
        viewTranslateFab = null;
        viewRootCl.setOnClickListener(null);
        viewRootCl = null;

        super.unbind();
    }
}
