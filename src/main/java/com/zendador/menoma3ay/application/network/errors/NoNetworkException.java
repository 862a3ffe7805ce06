package com.zendador.menoma3ay.application.network.errors;

import java.io.IOException;

/**
 * A request that could not reach the server at all: no connection, or the host can't be found.
 */
public class NoNetworkException extends IOException {
    public NoNetworkException(Throwable cause) {
        super("No network connection", cause);
    }
}
