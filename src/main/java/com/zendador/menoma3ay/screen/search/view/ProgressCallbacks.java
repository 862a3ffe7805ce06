package com.zendador.menoma3ay.screen.search.view;

import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;

/**
 * Told that the search log changed on the server, and of an update the server asks for.
 */
public interface ProgressCallbacks {
    void onLogUpdate(LogUpdate result);

    void onShowUpdate(String message);
}
