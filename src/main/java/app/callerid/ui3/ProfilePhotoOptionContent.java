/*
 * Supplies six fixed pieces of UI content for a profile-photo options sheet, shared as static
 * instances that differ only in index. invoke takes a Composer and an integer of flags. Index 0
 * and 1 emit text from a string resource. Index 2, 3 and 4 emit an icon described as camera
 * capture, gallery selection or photo deletion. Any other index emits nothing.
 * PhotoSheetComposables, SettingsComposables and BackButtonComposables wrap these instances in
 * static i0.a_2 values.
 */
package app.callerid.ui3;

import Ob.B_2;

import Y.C0_2;
import Y.y2_2;

public final class ProfilePhotoOptionContent implements cc.n_2 {
    public static final ProfilePhotoOptionContent cameraOption;
    public static final ProfilePhotoOptionContent deleteOption;
    public static final ProfilePhotoOptionContent emptyOption;
    public static final ProfilePhotoOptionContent galleryOption;
    public static final ProfilePhotoOptionContent subtitleOption;
    public static final ProfilePhotoOptionContent titleOption;
    /**
     * Fixed at construction, it picks the invoke branch. Only 0 to 5 are created here, and 5 falls
     * to the default branch.
     */
    public final int index;

    static {
        // The six instances are built once at class load, so every wrapper shares them. Indexes 0
        // to 5 map to title, subtitle, camera, gallery, delete and empty.
        ProfilePhotoOptionContent option = new ProfilePhotoOptionContent(0);
        titleOption = option;
        ProfilePhotoOptionContent option2 = new ProfilePhotoOptionContent(1);
        subtitleOption = option2;
        ProfilePhotoOptionContent option3 = new ProfilePhotoOptionContent(2);
        cameraOption = option3;
        ProfilePhotoOptionContent option4 = new ProfilePhotoOptionContent(3);
        galleryOption = option4;
        ProfilePhotoOptionContent option5 = new ProfilePhotoOptionContent(4);
        deleteOption = option5;
        ProfilePhotoOptionContent option6 = new ProfilePhotoOptionContent(5);
        emptyOption = option6;
    }

    public ProfilePhotoOptionContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                a0.q_2 composerImpl;
                // This skip check repeats in every branch. With flags 2 or 6 the low two bits
                // equal 2, and if C() is also true only P() is called. Flags 0 or 1 always emit.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = new a0.q_2(composer)).C()) {
                    composerImpl.P();
                } else {
                    // The text comes from a resource id looked up through a.a_2.H with the
                    // composer. The remaining zeros, nulls and constants are passed unchanged.
                    y2_2.b(a.a_2.H(composer, 2131821380), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return B_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                a0.q_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = new a0.q_2(composer2)).C()) {
                    composerImpl2.P();
                } else {
                    // Same as index 0, with a different resource id for the subtitle.
                    y2_2.b(a.a_2.H(composer2, 2131820772), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return B_2.a;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                a0.q_2 composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = new a0.q_2(composer3)).C()) {
                    composerImpl3.P();
                } else {
                    // The content description is a literal, not a resource, so it stays in English
                    // in every locale.
                    C0_2.a(ec.a_2.t(), "capture by camera", null, 0L, composer3, 48, 12);
                }
                return B_2.a;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                a0.q_2 composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = new a0.q_2(composer4)).C()) {
                    composerImpl4.P();
                } else {
                    // Gallery icon. It follows the same pattern as the camera branch.
                    C0_2.a(Vd.l_2.q(), "select from gallery", null, 0L, composer4, 48, 12);
                }
                return B_2.a;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                a0.q_2 composerImpl5;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl5 = new a0.q_2(composer5)).C()) {
                    composerImpl5.P();
                } else {
                    // Delete icon. It follows the same pattern, with its own literal description.
                    C0_2.a(a6.b_2.C(), "delete profile photo", null, 0L, composer5, 48, 12);
                }
                return B_2.a;
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                // Unlike the other branches, the empty option has no else path, so it never emits
                // content whatever the flags are.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    a0.q_2 composerImpl6 = new a0.q_2(composer6);
                    if (composerImpl6.C()) {
                        composerImpl6.P();
                    }
                }
                return B_2.a;
        }
    }
}
