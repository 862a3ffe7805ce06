/*
 * Keeps the platform's phone pattern and its Linkify match filter together, so callers link phone
 * numbers the same way.
 */
package com.zendador.menoma3ay.utils;

import android.text.util.Linkify;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Patterns the app links in free text.
 */
public final class TextPatterns {
    private TextPatterns() {
    }

    public static final class Phone {
        public static final Pattern pattern = Patterns.PHONE;
        /**
         * Used together with the pattern, this filter can drop matches that the pattern alone
         * would accept.
         */
        public static final Linkify.MatchFilter matchFilter = Linkify.sPhoneNumberMatchFilter;

        private Phone() {
        }
    }
}
