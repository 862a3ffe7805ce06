/*
 * Builds three static i0.a_2 values at class load, each wrapping one icon entry of
 * ProfilePhotoOptionContent. The header wraps the camera icon, the row the gallery icon and the
 * footer the delete icon, each with its own fixed integer key.
 */
package app.callerid.ui3;

public abstract class SettingsComposables {
    public static final i0.a_2 settingsFooter;
    public static final i0.a_2 settingsHeader;
    public static final i0.a_2 settingsRow;

    static {
        i0.a_2 composableLambda = new i0.a_2(ProfilePhotoOptionContent.cameraOption, false, -1542521031);
        settingsHeader = composableLambda;
        i0.a_2 composableLambda2 = new i0.a_2(ProfilePhotoOptionContent.galleryOption, false, 927946786);
        settingsRow = composableLambda2;
        i0.a_2 composableLambda3 = new i0.a_2(ProfilePhotoOptionContent.deleteOption, false, 362323838);
        settingsFooter = composableLambda3;
    }
}
