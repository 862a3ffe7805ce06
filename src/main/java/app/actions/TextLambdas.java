/*
 * Holds two prebuilt i0.a_2 wrappers, created once at class load, for ButtonIconComposables
 * variants 2 and 3: the back icon described as "Back" and as "back icon".
 */
package app.actions;

public abstract class TextLambdas {
    public static final i0.a_2 firstComposable;
    public static final i0.a_2 secondComposable;

    static {
        ButtonIconComposables buttonIconComposables = ButtonIconComposables.$backIconButton;
        firstComposable = new i0.a_2(buttonIconComposables, false, 1934884737);
        secondComposable = new i0.a_2(ButtonIconComposables.$backIconDescription, false, -805803414);
    }
}
