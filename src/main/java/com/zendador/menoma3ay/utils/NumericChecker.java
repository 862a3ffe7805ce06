package com.zendador.menoma3ay.utils;

/**
 * Tells a search by number (digits, with an optional leading "+") from a search by name.
 */
public final class NumericChecker {
    private static final NumericChecker INSTANCE = new NumericChecker();

    private NumericChecker() {
    }

    public static NumericChecker getInstance() {
        return INSTANCE;
    }

    public boolean isNumeric(String text) {
        return text != null && text.trim().replace(" ", "").matches("\\+?[0-9]+");
    }
}
