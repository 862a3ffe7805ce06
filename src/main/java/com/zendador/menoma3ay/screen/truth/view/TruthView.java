/*
 * Callbacks the inbox presenter drives: loading, the loaded inbox (after onDataEmpty when it is
 * empty), a deletion's answer, and network errors kept apart from other errors.
 */
package com.zendador.menoma3ay.screen.truth.view;

import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.screen.truthlog.model.TruthInboxResponse;

/**
 * The anonymous-message inbox as its presenter tells it.
 */
public interface TruthView {
    void showLoading();

    void onInboxLoaded(TruthInboxResponse logResponse);

    void onDataEmpty();

    void onMessageDeleted(LogEntry logEntry);

    void onNetworkError(String error);

    void showError(String error);
}
