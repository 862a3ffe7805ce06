package com.zendador.menoma3ay.utils;

import android.os.Bundle;

/**
 * What other screens ask of home: a search, or an action naming the tab or screen to open. A
 * confirmed number is searched.
 */
public interface HomeActionListener {
    void onSearch(String query);

    void onAction(String action, Bundle bundle);

    default void onNumberConfirmed(String number) {
        onSearch(number);
    }
}
