package com.zendador.menoma3ay.screen.home.dialogs;

/**
 * What a dialog starts again once the user chose to go on (the services screen's restore).
 */
public interface RetryAction {
    void onLoadingStarted();
}
