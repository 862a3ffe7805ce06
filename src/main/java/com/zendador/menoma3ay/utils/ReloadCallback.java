package com.zendador.menoma3ay.utils;

/**
 * Asks the search log to load again from its first page.
 */
public interface ReloadCallback {
    void reload();
}
