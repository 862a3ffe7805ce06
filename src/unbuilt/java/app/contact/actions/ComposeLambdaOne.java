/*
 * Holds one static i0.a_2 built once from ContentLambda.primary, false and a fixed integer.
 */
package app.contact.actions;

public abstract class ComposeLambdaOne {
    public static final i0.a_2 composable = new i0.a_2(ContentLambda.primary, false, -1639820944);
}
