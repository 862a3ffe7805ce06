/*
 * Holds one static i0.a_2 built once from ContentLambda.secondary, false and a fixed integer.
 */
package app.contact.actions;

public abstract class ComposeLambdaTwo {
    public static final i0.a_2 composable = new i0.a_2(ContentLambda.secondary, false, 1489179362);
}
