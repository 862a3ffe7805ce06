package com.zendador.menoma3ay.screen.Offer.view;

/**
 * The screen showing an offer; OfferPresenter reports its views to the server.
 */
public interface OfferView {
}
