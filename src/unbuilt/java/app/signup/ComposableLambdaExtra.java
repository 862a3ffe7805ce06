/*
 * Exposes an a_2 built from ComposableScreenLambda.ANDROID_VIEW, false and a fixed integer.
 */
package app.signup;

import i0.a_2;

public abstract class ComposableLambdaExtra {

    public static final a_2 ANDROID_VIEW = new a_2(ComposableScreenLambda.ANDROID_VIEW, false, 363076361);
}
