package com.zendador.menoma3ay.utils;

/**
 * Asks a screen to refresh what it shows.
 */
public interface RefreshListener {
    void onRefresh();
}
