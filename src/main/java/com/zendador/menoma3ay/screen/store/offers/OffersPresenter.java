package com.zendador.menoma3ay.screen.store.offers;

/**
 * Loads the services on offer for the signed-in user (showOffer: which offer to show first).
 */
public interface OffersPresenter {
    void load(String showOffer);
}
