/*
 * Holds the ActionIcon and PlaceholderIcon branches of AppComposables as static i0.a_2 lambdas.
 * Both are built once when the class loads, each with its own fixed key.
 */
package app.callerid.ui4;

public abstract class LambdaHolderC {
    public static final i0.a_2 actionIconContent;
    public static final i0.a_2 placeholderIconContent;

    static {
        AppComposables appComposables = AppComposables.ActionIcon;
        actionIconContent = new i0.a_2(appComposables, false, -1456088974);
        AppComposables appComposables2 = AppComposables.PlaceholderIcon;
        placeholderIconContent = new i0.a_2(appComposables2, false, 978754025);
    }
}
