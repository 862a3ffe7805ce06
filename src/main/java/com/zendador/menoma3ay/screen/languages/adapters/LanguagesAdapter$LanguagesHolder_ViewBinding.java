/*
 * Binds the views of one language row to the holder's fields, and clears them again when asked.
 * The constructor looks up each view by its id inside the row's view tree.
 * Utils.findRequiredViewAsType fails at once if an id is missing or the view has the wrong type,
 * so a changed row layout shows up when the holder is created. unbind hands the references back by
 * nulling them, and it works once per binding because it clears its own target first.
 */
package com.zendador.menoma3ay.screen.languages.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class LanguagesAdapter$LanguagesHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here is how a second unbind call is
     * detected.
     */
    private LanguagesAdapter.LanguagesHolder target;

    public LanguagesAdapter$LanguagesHolder_ViewBinding(LanguagesAdapter.LanguagesHolder target, View source) {
        this.target = target;

        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayoutCompat.class);
        target.recyclLanguage_tvlangName = Utils.findRequiredViewAsType(source, R.id.recyclLanguage_tvlangName, "field 'recyclLanguage_tvlangName'", AppCompatTextView.class);
        target.recyclLanguage_tvlangNameOriginal = Utils.findRequiredViewAsType(source, R.id.recyclLanguage_tvlangNameOriginal, "field 'recyclLanguage_tvlangNameOriginal'", AppCompatTextView.class);
        target.recyclLanguage_tvSectionName = Utils.findRequiredViewAsType(source, R.id.recyclLanguage_tvSectionName, "field 'recyclLanguage_tvSectionName'", AppCompatTextView.class);
        target.recyclLanguage_ivCheck = Utils.findRequiredViewAsType(source, R.id.recyclLanguage_ivCheck, "field 'recyclLanguage_ivCheck'", AppCompatImageView.class);
        target.recyclLanguage_ciFlag = Utils.findRequiredViewAsType(source, R.id.recyclLanguage_ciFlag, "field 'recyclLanguage_ciFlag'", AppCompatImageView.class);
        // The divider is looked up as a plain View because the adapter only toggles its
        // visibility.
        target.recyclLanguage_viLine = Utils.findRequiredView(source, R.id.recyclLanguage_viLine, "field 'recyclLanguage_viLine'");
    }

    @Override
    public void unbind() {
        LanguagesAdapter.LanguagesHolder target = this.target;
        // A repeated unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder no longer points at
        // views from a discarded row.
        target.content_layout = null;
        target.recyclLanguage_tvlangName = null;
        target.recyclLanguage_tvlangNameOriginal = null;
        target.recyclLanguage_tvSectionName = null;
        target.recyclLanguage_ivCheck = null;
        target.recyclLanguage_ciFlag = null;
        target.recyclLanguage_viLine = null;
    }
}
