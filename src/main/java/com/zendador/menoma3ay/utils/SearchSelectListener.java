package com.zendador.menoma3ay.utils;

/**
 * Hands a query picked elsewhere (a name, a number) to the search screen.
 */
public interface SearchSelectListener {
    void onSearch(String query);
}
