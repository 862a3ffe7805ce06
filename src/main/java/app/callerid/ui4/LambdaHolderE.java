/*
 * Holds the SearchIcon branch of AppComposables as a static i0.a_2, created once when the class
 * loads.
 */
package app.callerid.ui4;

public abstract class LambdaHolderE {
    public static final i0.a_2 searchIconContent;

    static {
        AppComposables appComposables = AppComposables.SearchIcon;
        searchIconContent = new i0.a_2(appComposables, false, 1257540199);
    }
}
