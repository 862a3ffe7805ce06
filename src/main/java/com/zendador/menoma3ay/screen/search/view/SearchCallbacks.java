package com.zendador.menoma3ay.screen.search.view;

import com.zendador.menoma3ay.screen.lookup.model.SearchResult;

/**
 * The search screen as its presenters tell it.
 */
public interface SearchCallbacks {
    void showProgress();

    void hideProgress();

    void onSearchResult(SearchResult searchResult);

    void onNetworkError();

    void onError(String message);
}
