package com.zendador.menoma3ay.base;

import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.LogItemListener;
import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.List;

/**
 * A list adapter over items of one type, each row inflated from one layout, telling one listener
 * of taps and, when that listener also pages, of page requests.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context context;
    protected final List<T> items;
    protected int layoutResId;
    protected ItemClickListener itemClickListener;
    protected LogItemListener loadMoreListener;
    protected AppPreferences preferences;
    protected boolean isLoading;
    protected boolean loadMoreFailed;
    /** True while another page may follow; the last row then shows as the loading footer. */
    protected boolean hasMore;
    /** True while a loading footer sits in the last row. */
    protected boolean loadingMore;

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
        preferences = new AppPreferences(context);
        FontUtils.init(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context, items, 0);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setLogItemListener(LogItemListener listener) {
        loadMoreListener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /** Drops the loading row a paged list added at its end. */
    public void removeLoadingItem() {
        removeItem(items.size() - 1);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /** False while a next page is being appended under the loading footer. */
    public boolean isFirstPage() {
        return !loadingMore;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** True while the device has no connection, the usual reason a page failed to load. */
    public boolean hasNetworkError() {
        return !NetworkUtils.isConnected(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private boolean isArabic() {
        return LocaleUtils.getLocale(context).getLanguage().equals("ar");
    }

    public Typeface getRegularTypeface() {
        return FontUtils.getTypeface(isArabic() ? 3 : 0);
    }

    public Typeface getBoldTypeface() {
        return FontUtils.getTypeface(isArabic() ? 1 : 2);
    }

    public Typeface getLightTypeface() {
        return getRegularTypeface();
    }

    public Typeface getDefaultTypeface() {
        return FontUtils.getTypeface(Typeface.NORMAL);
    }

    public Typeface getTypeface() {
        return getRegularTypeface();
    }

    public Typeface getArabicTypeface() {
        return FontUtils.getTypeface(3);
    }

    public Typeface getRtlTypeface() {
        return FontUtils.getTypeface(3);
    }

    public Typeface getEnglishTypeface() {
        return FontUtils.getTypeface(0);
    }

    public Typeface getLtrTypeface() {
        return FontUtils.getTypeface(0);
    }

    public Typeface getDescriptionFont() {
        return getRegularTypeface();
    }

    public Typeface getPriceFont() {
        return getBoldTypeface();
    }
}
