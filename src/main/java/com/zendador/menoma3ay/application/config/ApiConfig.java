package com.zendador.menoma3ay.application.config;

/**
 * Where the API lives. The splash screen sets both URLs from remote config at start.
 */
public final class ApiConfig {
    public static String baseUrl = "";
    public static final String PAYMENT_SUCCESS_URL = "/payment/success";
    public static final String PAYMENT_FAILURE_URL = "/payment/failure";

    private ApiConfig() {
    }

    public static final class ApiFlagsConfig {
        public static String flagsBaseUrl = "";

        private ApiFlagsConfig() {
        }
    }
}
