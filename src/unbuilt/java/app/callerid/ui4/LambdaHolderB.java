/*
 * Holds the EmptyContent and SpacerContent branches of AppComposables as static i0.a_2 lambdas.
 * Neither branch does anything beyond its skip check.
 */
package app.callerid.ui4;

public abstract class LambdaHolderB {
    public static final i0.a_2 emptyContent;
    public static final i0.a_2 spacerContent;

    static {
        AppComposables appComposables = AppComposables.EmptyContent;
        emptyContent = new i0.a_2(appComposables, false, 681114141);
        AppComposables appComposables2 = AppComposables.SpacerContent;
        spacerContent = new i0.a_2(appComposables2, false, 1010964007);
    }
}
