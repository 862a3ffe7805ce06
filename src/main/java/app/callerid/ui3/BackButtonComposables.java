/*
 * Builds once, at class load, a single static i0.a_2 value that wraps
 * ProfilePhotoOptionContent.emptyOption, whose invoke emits nothing.
 */
package app.callerid.ui3;

public abstract class BackButtonComposables {
    public static final i0.a_2 backButtonContent;

    static {
        i0.a_2 composableLambda = new i0.a_2(ProfilePhotoOptionContent.emptyOption, false, -1818864785);
        backButtonContent = composableLambda;
    }
}
