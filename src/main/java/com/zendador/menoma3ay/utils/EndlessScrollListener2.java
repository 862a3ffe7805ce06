package com.zendador.menoma3ay.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolls down to its last few rows, unless a page is loading
 * or the last page was reached.
 */
public class EndlessScrollListener2 extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 3;
    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener2(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || isLoading() || isLastPage()) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - THRESHOLD) {
            loadMoreItems();
            onLoadMore();
        }
    }

    protected void loadMoreItems() {
    }

    protected void onLoadMore() {
    }

    public boolean isLastPage() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean hasMore() {
        return false;
    }
}
