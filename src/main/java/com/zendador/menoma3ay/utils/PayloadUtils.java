package com.zendador.menoma3ay.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wraps a request's JSON into the form the API's "data" field carries: Base64 of its UTF-8 bytes.
 */
public final class PayloadUtils {
    private PayloadUtils() {
    }

    public static String translate(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
