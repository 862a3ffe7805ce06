package com.zendador.menoma3ay.screen.details.presenter;

/**
 * Loads one business's details, its description by language among them.
 */
public interface EntityDetailsPresenter {
    void getEntityDetails(String entityId, String data, int timeoutSeconds);
}
