/*
 * Wraps LabelLambda.SettingsContent in a static i0.a_2 that is built once when the class loads.
 */
package app.callerid.ui4;

public abstract class LambdaHolderD {
    public static final i0.a_2 settingsContent;

    static {
        LabelLambda content = LabelLambda.SettingsContent;
        settingsContent = new i0.a_2(content, false, 33444007);
    }
}
