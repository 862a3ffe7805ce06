/*
 * Keeps two lists: items holds everything given to setItems, and filteredItems holds what the
 * RecyclerView shows. Position, count and binding all read filteredItems. Subclasses create rows
 * with a ready LayoutInflater and bind with the item already looked up from filteredItems.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that shows a filtered subset of its items; setItems shows them all.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items = new ArrayList<>();
    private final List<T> filteredItems = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    /**
     * Both lists are refilled from newItems, so any earlier subset is replaced by the full list;
     * an empty list clears the screen, and a null list would throw in addAll.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        filteredItems.clear();
        filteredItems.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it do not call notifyDataSetChanged.
     */
    public List<T> getItems() {
        return items;
    }

    public List<T> getFilteredItems() {
        return filteredItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, filteredItems.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }
}
