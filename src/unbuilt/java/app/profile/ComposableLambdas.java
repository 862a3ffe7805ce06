package app.profile;

import lambdas.ComposableLambda;

/**
 * Each entry wraps a shared singleton function, so these instances are created once, when the
 * class loads.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda screenLambdaA = new ComposableLambda(ContentLambda.INSTANCE, false, -1913096096);
    public static final ComposableLambda screenLambdaB = new ComposableLambda(ButtonLabelComposable.ONE, false, -694753482);
    public static final ComposableLambda screenLambdaC = new ComposableLambda(ButtonLabelComposable.TWO, false, -963493075);
    public static final ComposableLambda screenLambdaD = new ComposableLambda(ButtonLabelComposable.THREE, false, 6109550);
}
