/*
 * Draws one of six small icons, with the branch chosen by the mode given to the constructor. Modes
 * 0 and 1 build a vector image on first use and keep it in a static field (ec.a_2.A and S6.b_2.i),
 * so later compositions reuse it. Mode 2 takes its image from e6.a_2.k0(), and mode 3 loads the
 * ic_wallpaper drawable. Mode 4 draws no image of its own: it provides a right-to-left layout
 * direction and draws OverlayLambdas.drawableIconLambda, which wraps the mode-3 instance. Each
 * branch starts with the same skip check and returns the unit value.
 */
package app.overlay;

import A0.J_2;

import N0.N_2;
import N0.y0_2;

import Ob.B_2;

import Y.C0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.gartenia.callerid.R;

/**
 * The six static instances are the ones OverlayLambdas wraps. The class holds no state besides
 * mode.
 */
public final class ScreenIcons implements cc.n_2 {
    public static final ScreenIcons noInternet = new ScreenIcons(0);
    public static final ScreenIcons contacts = new ScreenIcons(1);
    public static final ScreenIcons defaultIcon = new ScreenIcons(2);
    public static final ScreenIcons drawableIcon = new ScreenIcons(3);
    public static final ScreenIcons rtlLayout = new ScreenIcons(4);
    public static final ScreenIcons errorLabel = new ScreenIcons(5);
    /**
     * Values 0 to 4 each select their own branch. 5 and any other value fall through to the
     * default close icon.
     */
    public final int mode;

    public ScreenIcons(int mode) {
        this.mode = mode;
    }

    /**
     * obj must be a Composer and obj2 a Number carrying the changed flags. A wrong type fails at
     * the cast, before any drawing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Modifier modifier = n0.n_2.a;
        Object unit = B_2.a;
        switch (this.mode) {
            case 0:
                // P() is called and drawing skipped only when the low two bits of the flags equal
                // 2 (as with 2 or 6, but not 3 or 7) and C() returns true.
                if ((intValue & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // null means the image has not been built yet. The build below runs on first use,
                // and later passes reuse the stored value.
                ImageVector icon = ec.a_2.A;
                if (icon == null) {
                    // Names the image Outlined.WifiOff with a 24 by 24 size and viewport. The path
                    // coordinates that follow are in that 24-unit space, so editing any one
                    // changes the shape.
                    A0.e_2 iconBuilder = new A0.e_2("Outlined.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = J_2.a;
                    Brush fill = u0.Q_2Kt.Q_2(u0.u_2.b);
                    A0.g_2 path = new A0.g_2(0, false);
                    path.x(21.0f, 11.0f);
                    path.w(2.0f, -2.0f);
                    path.p(-3.73f, -3.73f, -8.87f, -5.15f, -13.7f, -4.31f);
                    path.w(2.58f, 2.58f);
                    path.p(3.3f, -0.02f, 6.61f, 1.22f, 9.12f, 3.73f);
                    path.n();
                    path.x(19.0f, 13.0f);
                    path.p(-1.08f, -1.08f, -2.36f, -1.85f, -3.72f, -2.33f);
                    path.w(3.02f, 3.02f);
                    path.w(0.7f, -0.69f);
                    path.n();
                    path.x(9.0f, 17.0f);
                    path.w(3.0f, 3.0f);
                    path.w(3.0f, -3.0f);
                    path.p(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f);
                    N_2.m(path, 3.41f, 1.64f, 2.0f, 3.05f);
                    path.v(5.05f, 6.1f);
                    path.o(3.59f, 6.83f, 2.22f, 7.79f, 1.0f, 9.0f);
                    path.w(2.0f, 2.0f);
                    path.p(1.23f, -1.23f, 2.65f, -2.16f, 4.17f, -2.78f);
                    path.w(2.24f, 2.24f);
                    path.o(7.79f, 10.89f, 6.27f, 11.74f, 5.0f, 13.0f);
                    path.w(2.0f, 2.0f);
                    path.p(1.35f, -1.35f, 3.11f, -2.04f, 4.89f, -2.06f);
                    path.w(7.08f, 7.08f);
                    path.w(1.41f, -1.41f);
                    path.v(3.41f, 1.64f);
                    path.n();
                    // The finished path is added to the builder with the u0.u_2.b brush as fill,
                    // and b() then produces the image.
                    A0.e_2.a(iconBuilder, path.getV(), fill);
                    icon = iconBuilder.b();
                    ec.a_2.A = icon;
                }
                // Mode 0 is the only vector branch with a content description, "no internet". Its
                // size goes through b_2.h with 12, not c_2.m with 24.
                C0_2.a(icon, "no internet", androidx.compose.foundation.layout.b_2.h(modifier, 12), 0L, composer, 432, 8);
                return unit;
            case 1:
                if ((intValue & 3) == 2) {
                    a0.q_2 composerImpl2 = new a0.q_2(composer);
                    if (composerImpl2.C()) {
                        composerImpl2.P();
                        return unit;
                    }
                }
                // Cached in its own static field, separate from the mode-0 image, following the
                // same build-once rule.
                ImageVector icon2 = S6.b_2.i;
                if (icon2 == null) {
                    // Uses the same 24-unit space as the mode-0 image and is named
                    // Outlined.Contacts.
                    A0.e_2 iconBuilder2 = new A0.e_2("Outlined.Contacts", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType2 = J_2.a;
                    Brush fill2 = u0.Q_2Kt.Q_2(u0.u_2.b);
                    A0.g_2 path2 = new A0.g_2(0, false);
                    path2.x(20.0f, 4.0f);
                    path2.v(4.0f, 4.0f);
                    path2.p(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path2.D(12.0f);
                    path2.p(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path2.u(16.0f);
                    path2.p(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path2.v(22.0f, 6.0f);
                    path2.p(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    N_2.m(path2, 20.0f, 18.0f, 4.0f, 18.0f);
                    path2.v(4.0f, 6.0f);
                    path2.u(16.0f);
                    path2.D(12.0f);
                    path2.n();
                    path2.x(4.0f, 0.0f);
                    path2.u(16.0f);
                    path2.D(2.0f);
                    path2.v(4.0f, 2.0f);
                    path2.n();
                    path2.x(4.0f, 22.0f);
                    path2.u(16.0f);
                    path2.D(2.0f);
                    path2.v(4.0f, 24.0f);
                    path2.n();
                    path2.x(12.0f, 12.0f);
                    path2.p(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                    path2.y(13.38f, 7.0f, 12.0f, 7.0f);
                    path2.y(9.5f, 8.12f, 9.5f, 9.5f);
                    path2.y(10.62f, 12.0f, 12.0f, 12.0f);
                    path2.n();
                    path2.x(12.0f, 8.5f);
                    path2.p(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path2.z(-0.45f, 1.0f, -1.0f, 1.0f);
                    path2.z(-1.0f, -0.45f, -1.0f, -1.0f);
                    path2.z(0.45f, -1.0f, 1.0f, -1.0f);
                    path2.n();
                    path2.x(17.0f, 15.99f);
                    path2.o(17.0f, 13.9f, 13.69f, 13.0f, 12.0f, 13.0f);
                    path2.z(-5.0f, 0.9f, -5.0f, 2.99f);
                    path2.v(7.0f, 17.0f);
                    path2.u(10.0f);
                    path2.D(-1.01f);
                    path2.n();
                    path2.x(8.81f, 15.5f);
                    path2.p(0.61f, -0.52f, 2.03f, -1.0f, 3.19f, -1.0f);
                    path2.p(1.17f, 0.0f, 2.59f, 0.48f, 3.2f, 1.0f);
                    path2.v(8.81f, 15.5f);
                    path2.n();
                    A0.e_2.a(iconBuilder2, path2.getV(), fill2);
                    ImageVector built = iconBuilder2.b();
                    // Stored before use, so any later composition of a mode-1 instance finds the
                    // image already built.
                    S6.b_2.i = built;
                    icon2 = built;
                }
                // Modes 1 to 3 share the 24 size, the y9.a_2.o tint and the flags 3504 and 0.
                // They differ only in the image source.
                C0_2.a(icon2, null, androidx.compose.foundation.layout.c_2.m(modifier, 24), y9.a_2.o, composer, 3504, 0);
                return unit;
            case 2:
                if ((intValue & 3) == 2) {
                    a0.q_2 composerImpl3 = new a0.q_2(composer);
                    if (composerImpl3.C()) {
                        composerImpl3.P();
                        return unit;
                    }
                }
                // No cache is kept here; e6.a_2.k0() is called on every pass that is not skipped.
                C0_2.a(e6.a_2.k0(), null, androidx.compose.foundation.layout.c_2.m(modifier, 24), y9.a_2.o, composer, 3504, 0);
                return unit;
            case 3:
                if ((intValue & 3) == 2) {
                    a0.q_2 composerImpl4 = new a0.q_2(composer);
                    if (composerImpl4.C()) {
                        composerImpl4.P();
                        return unit;
                    }
                }
                // The wallpaper drawable is looked up by resource id with the composer through
                // Vd.l_2.z, and is drawn through C0_2.b rather than C0_2.a.
                C0_2.b(Vd.l_2.z(composer, R.drawable.ic_wallpaper), null, androidx.compose.foundation.layout.c_2.m(modifier, 24), y9.a_2.o, composer, 3504, 0);
                return unit;
            case 4:
                if ((intValue & 3) == 2) {
                    a0.q_2 composerImpl5 = new a0.q_2(composer);
                    if (composerImpl5.C()) {
                        composerImpl5.P();
                        return unit;
                    }
                }
                // Draws drawableIconLambda with LayoutDirection.Rtl provided through y0_2.l, so
                // that wallpaper image is composed under a right-to-left direction.
                a0.d_2.a(y0_2.l.provides(androidx.compose.ui.unit.LayoutDirection.Rtl), OverlayLambdas.drawableIconLambda, composer, 56);
                return unit;
            default:
                if ((intValue & 3) == 2) {
                    a0.q_2 composerImpl6 = new a0.q_2(composer);
                    if (composerImpl6.C()) {
                        composerImpl6.P();
                        return unit;
                    }
                }
                // Draws a 20-unit icon from E0.c_2.u() with the R.string.close text, read with the
                // composer, as its content description. As in mode 0, 0L is passed in place of a
                // tint.
                C0_2.a(E0.c_2.u(), a.a_2.H(composer, R.string.close), androidx.compose.foundation.layout.c_2.m(modifier, 20), 0L, composer, 384, 8);
                return unit;
        }
    }
}
