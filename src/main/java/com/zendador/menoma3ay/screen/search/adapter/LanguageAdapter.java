/*
 * Binds LanguageItem rows on top of BaseRecyclerAdapter, reading items and layoutResId from it.
 * Each row shows getNameEnglish and getNameCountry in the regular typeface. Its click passes that
 * row's item to the listener given by setListener.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.contacts.model.items.LanguageItem;
import com.zendador.menoma3ay.screen.search.view.LanguageSelectListener;

import java.util.List;

/**
 * Languages to translate into, each row showing the English and the native name; a tap reports
 * the row's language.
 */
public class LanguageAdapter extends BaseRecyclerAdapter<LanguageItem> {
    /**
     * Read only when a row is tapped, not when it is bound, so setListener can be called after the
     * list is already shown.
     */
    private LanguageSelectListener listener;

    public LanguageAdapter(Context context, List<LanguageItem> items, int layoutId) {
        super(context, items, layoutId);
    }

    public void setListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LanguageViewHolder row = (LanguageViewHolder) holder;
        LanguageItem item = items.get(position);
        row.languageNameEnglishTv.setText(item.getNameEnglish());
        row.languageNameTv.setText(item.getNameCountry());
        row.languageNameEnglishTv.setTypeface(getRegularTypeface());
        row.languageNameTv.setTypeface(getRegularTypeface());
        // The lambda captures the item bound at this position, so a tap reports exactly the
        // language shown in that row.
        row.itemView.setOnClickListener(view -> listener.onLanguageSelected(item));
    }
}
