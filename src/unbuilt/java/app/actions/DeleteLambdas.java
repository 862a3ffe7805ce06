/*
 * Holds three prebuilt i0.a_2 wrappers, created once at class load, for ButtonIconComposables
 * variants 11, 12 and 13: a Back icon, the cached DeleteForever vector described as "Delete", and
 * a "Delete icon" icon.
 */
package app.actions;

public abstract class DeleteLambdas {
    public static final i0.a_2 firstComposable;
    public static final i0.a_2 secondComposable;
    public static final i0.a_2 thirdComposable;

    static {
        ButtonIconComposables buttonIconComposables = ButtonIconComposables.$backAltButton;
        firstComposable = new i0.a_2(buttonIconComposables, false, 1438434363);
        secondComposable = new i0.a_2(ButtonIconComposables.$deleteForeverIcon, false, -710474638);
        thirdComposable = new i0.a_2(ButtonIconComposables.$deleteIconDescription, false, 125821157);
    }
}
