/*
 * Builds six static composable holders at class load. Each wraps one shared ScreenIcons instance
 * with false and its own fixed integer key, so every use gets the same object.
 */
package app.overlay;

public abstract class OverlayLambdas {
    public static final i0.a_2 noInternetLambda;
    public static final i0.a_2 contactsLambda;
    public static final i0.a_2 defaultIconLambda;
    public static final i0.a_2 drawableIconLambda;
    public static final i0.a_2 rtlLayoutLambda;
    public static final i0.a_2 errorLabelLambda;

    static {
        ScreenIcons screenIcons = ScreenIcons.noInternet;
        noInternetLambda = new i0.a_2(screenIcons, false, -387478409);
        ScreenIcons screenIcons2 = ScreenIcons.contacts;
        contactsLambda = new i0.a_2(screenIcons2, false, -129708861);
        ScreenIcons screenIcons3 = ScreenIcons.defaultIcon;
        defaultIconLambda = new i0.a_2(screenIcons3, false, -175588372);
        ScreenIcons screenIcons4 = ScreenIcons.drawableIcon;
        drawableIconLambda = new i0.a_2(screenIcons4, false, -2119201077);
        // The rtlLayout mode of ScreenIcons draws drawableIconLambda. That holder is assigned
        // above in this same block, so it is set before any holder can run.
        ScreenIcons screenIcons5 = ScreenIcons.rtlLayout;
        rtlLayoutLambda = new i0.a_2(screenIcons5, false, -94147701);
        ScreenIcons screenIcons6 = ScreenIcons.errorLabel;
        errorLabelLambda = new i0.a_2(screenIcons6, false, -1300107465);
    }
}
