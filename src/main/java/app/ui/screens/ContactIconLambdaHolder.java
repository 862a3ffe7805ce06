/*
 * Wraps IconComposable.UNLABELED_ICON once, at class load, with false and a fixed integer.
 */
package app.ui.screens;

public abstract class ContactIconLambdaHolder {
    public static final i0.a_2 contactLambda;
    static {
        IconComposable instance = IconComposable.UNLABELED_ICON;
        contactLambda = new i0.a_2(instance, false, -2091166906);
    }
}
