package com.zendador.menoma3ay.utils;

/**
 * Told when a paged list wants its next page, or a failed page again.
 */
public interface LoadMoreListener {
    void onLoadMore();

    void onRetry();
}
