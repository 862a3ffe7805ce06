/*
 * Exposes an a_2 built from ComposableScreenLambda.LOADING_ANIMATION, false and a fixed integer.
 */
package app.signup;

import i0.a_2;

public abstract class ComposableLambdaSingle {

    public static final a_2 LOADING_ANIMATION = new a_2(ComposableScreenLambda.LOADING_ANIMATION, false, -1732154275);
}
