/*
 * Wraps IconComposable.SETTINGS_ICON once, at class load, with false and a fixed integer.
 */
package app.ui.screens;

public abstract class SettingsLambdaHolder {
    public static final i0.a_2 settingsLambda;
    static {
        IconComposable instance = IconComposable.SETTINGS_ICON;
        settingsLambda = new i0.a_2(instance, false, 1491594906);
    }
}
