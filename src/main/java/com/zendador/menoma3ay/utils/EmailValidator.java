/*
 * Checks that a field holds an email address: the text is trimmed, must be non-empty and must
 * match Android's EMAIL_ADDRESS pattern. The context argument is never read.
 */
package com.zendador.menoma3ay.utils;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks the email typed in a field.
 */
public final class EmailValidator {
    private EmailValidator() {
    }

    public static boolean isValidEmail(Context context, EditText field) {
        String email = field.getText().toString().trim();
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
