package com.zendador.menoma3ay.application.config;

/**
 * Flags that live as long as the process.
 */
public final class AppFlags {
    /** Set once a remote config fetch has been activated in this process. */
    public static boolean remoteConfigLoaded;

    private AppFlags() {
    }
}
