/*
 * Shows NameItem rows with a name and a number. The name's typeface depends on whether FontUtils
 * judges the text to be English, the separate view is hidden on the last row, and row taps are
 * reported to the base adapter's itemClickListener with the row position. The context and the list
 * go straight to BaseRecyclerAdapter.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.contacts.model.items.NameItem;

import com.zendador.menoma3ay.utils.FontUtils;

import java.util.List;

public class NameAdapter extends BaseRecyclerAdapter<NameItem> {

    public NameAdapter(Context context, List<NameItem> list) {
        super(context, list);
    }

    /**
     * Passes false as the third argument; without a listener, a tap does nothing.
     */
    private void onItemClicked(int n, View view) {

        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(view, n, false);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        NameViewHolder viewHolder = (NameViewHolder) baseViewHolder;
        NameItem nameItem = this.items.get(n);

        // English names use the default font, others the Arabic one
        viewHolder.nameTv.setTypeface(FontUtils.isEnglish(nameItem.getName())
                ? FontUtils.getTypeface(0)
                : FontUtils.getTypeface(3));
        // The items label always uses the base adapter's default typeface, whatever the name.
        viewHolder.rowItemMoreName_itemsTv.setTypeface(getDefaultTypeface());

        viewHolder.nameTv.setText(nameItem.getName());
        viewHolder.numberTv.setText(nameItem.getNumber());

        // With 5 items, position 4 hides the view and positions 0 to 3 show it. Both branches set
        // visibility because holders are recycled.
        if (n == this.getItemCount() - 1) {
            viewHolder.view.setVisibility(View.GONE);
        } else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        // The listener captures the position that was current at bind time.
        viewHolder.rootView.setOnClickListener(v -> {
            onItemClicked(n, v);
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_more_name, viewGroup, false);

        return new NameViewHolder(view);
    }

    static class NameViewHolder extends BaseViewHolder {
        @BindView(R.id.rowItemMoreName_nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.rowItemMoreName_rootView)
        RelativeLayout rootView;
        @BindView(R.id.rowItemMoreName_numberTv)
        AppCompatTextView numberTv;
        @BindView(R.id.rowItemMoreName_view)
        View view;
        @BindView(R.id.rowItemMoreName_itemsTv)
        AppCompatTextView rowItemMoreName_itemsTv;

        NameViewHolder(View view) {
            super(view);
            // bindViews fills the annotated fields here, before any bind reads them.
            this.bindViews(view);
        }
    }
}
