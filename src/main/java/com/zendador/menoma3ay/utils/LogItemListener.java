package com.zendador.menoma3ay.utils;

/**
 * Told when the user asks a paged list to load its failed page again.
 */
public interface LogItemListener {
    void onRetry();
}
