/*
 * Copies the fragment's list and retry views from the inflated layout into its fields, and clears
 * them again on unbind.
 */
package com.zendador.menoma3ay.screen.setLanguage.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class LanguagesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LanguagesFragment target;

    public LanguagesFragment_ViewBinding(LanguagesFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.fragLanguagesRvLanguages = Utils.findRequiredViewAsType(source, R.id.fragLanguagesRvLanguages, "field 'fragLanguagesRvLanguages'", RecyclerView.class);
        target.appRecycle_layNointernet = Utils.findRequiredViewAsType(source, R.id.appRecycle_layNointernet, "field 'appRecycle_layNointernet'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LanguagesFragment target = this.target;
        // A second unbind call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragLanguagesRvLanguages = null;
        target.appRecycle_layNointernet = null;

        super.unbind();
    }
}
