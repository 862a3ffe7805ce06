/*
 * Wraps IconComposable.USER_ICON once, at class load, with false and a fixed integer.
 */
package app.ui.screens;

public abstract class IconLambdaHolder {
    public static final i0.a_2 iconLambda;
    static {
        IconComposable instance = IconComposable.USER_ICON;
        iconLambda = new i0.a_2(instance, false, 1600849823);
    }
}
