/*
 * Creates three static i0.a_2 values at class load. The header and body wrap the title and
 * subtitle text entries of ProfilePhotoOptionContent, and the footer wraps
 * CallerIdFadeContent.INSTANCE.
 */
package app.callerid.ui3;

public abstract class PhotoSheetComposables {
    public static final i0.a_2 photoSheetBody;
    public static final i0.a_2 photoSheetFooter;
    public static final i0.a_2 photoSheetHeader;

    static {
        i0.a_2 composableLambda = new i0.a_2(ProfilePhotoOptionContent.titleOption, false, 370527136);
        photoSheetHeader = composableLambda;
        i0.a_2 composableLambda2 = new i0.a_2(ProfilePhotoOptionContent.subtitleOption, false, 562065495);
        photoSheetBody = composableLambda2;
        // Each wrapper also gets false and its own fixed integer key. The keys differ from one
        // value to the next.
        i0.a_2 composableLambda3 = new i0.a_2(CallerIdFadeContent.INSTANCE, false, -458905444);
        photoSheetFooter = composableLambda3;
    }
}
