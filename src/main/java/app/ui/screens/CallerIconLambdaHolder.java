/*
 * Builds, at class load, two static wrappers that pair IconComposable.SMALL_ICON and EMPTY_ICON
 * each with false and a fixed integer.
 */
package app.ui.screens;

public abstract class CallerIconLambdaHolder {
    public static final i0.a_2 firstLambda;
    public static final i0.a_2 secondLambda;
    static {
        IconComposable a1 = IconComposable.SMALL_ICON;
        firstLambda = new i0.a_2(a1, false, -273443164);
        IconComposable a2 = IconComposable.EMPTY_ICON;
        secondLambda = new i0.a_2(a2, false, -1847457829);
    }
}
