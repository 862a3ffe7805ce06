/*
 * Exposes two a_2 values, built from the SCREEN_CONTENT and TITLE_TEXT lambdas, each with false
 * and its own fixed integer.
 */
package app.signup;

import i0.a_2;

public abstract class ComposableLambdas {

    public static final a_2 CONTENT = new a_2(ComposableScreenLambda.SCREEN_CONTENT, false, 1803651020);

    public static final a_2 TITLE = new a_2(ComposableScreenLambda.TITLE_TEXT, false, -563890387);
}
