package com.zendador.menoma3ay.screen.searchLog.view;

import android.content.Context;

import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.searchLog.model.SearchLogResponse;

/**
 * The search log as its presenter tells it; getContext gives the presenter the signed-in user.
 */
public interface SearchLogCallbacks {
    Context getContext();

    void showLoading();

    void hideProgress();

    void onLogsLoaded(SearchLogResponse response);

    void showClearLoading();

    void hideClearLoading();

    void onSingleLogDeleted(LogEntry logEntry);

    void onLogDeleted(LogEntry logEntry);

    void showError(String errorMsg);
}
