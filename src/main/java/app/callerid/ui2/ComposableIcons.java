/*
 * Draws one of fourteen icons, the branch fixed by the index each shared constant passes to the
 * constructor; the slot classes in this package wrap these constants. invoke gets a composer and
 * an integer of change bits, and every branch first checks whether the low two bits equal 2 and,
 * if C() on a new a0.q_2 around the composer returns true, calls P() and returns without drawing.
 * Otherwise a vector, a content description, an optional modifier and a fourth value go to C0_2.a,
 * or to C0_2.b for the resource-backed icon. Three vectors are assembled from path calls and kept
 * in static fields.
 */
package app.callerid.ui2;

import N0.N_2;

import Y.C0_2;
import Y.k0_2;
import Y.m0_2;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

// Composable icon lambdas; the index selects which icon is drawn.
public final class ComposableIcons implements cc.n_2 {
    public static final ComposableIcons MoneyIcon = new ComposableIcons(0);
    public static final ComposableIcons PersonIcon = new ComposableIcons(1);
    public static final ComposableIcons CallIcon = new ComposableIcons(2);
    public static final ComposableIcons BackspaceIcon = new ComposableIcons(3);
    public static final ComposableIcons FilterIcon = new ComposableIcons(4);
    public static final ComposableIcons DeleteButton = new ComposableIcons(5);
    public static final ComposableIcons PhoneButton = new ComposableIcons(6);
    public static final ComposableIcons MessageButton = new ComposableIcons(7);
    public static final ComposableIcons VoiceButton = new ComposableIcons(8);
    public static final ComposableIcons ShareButton = new ComposableIcons(9);
    public static final ComposableIcons DeleteAction = new ComposableIcons(10);
    public static final ComposableIcons CreateMessageFab = new ComposableIcons(11);
    public static final ComposableIcons SearchIcon = new ComposableIcons(12);
    public static final ComposableIcons CreateContactFab = new ComposableIcons(13);
    /**
     * Picks the switch branch in invoke: 0 to 12 each have a case, while 13 and any other value,
     * negative or above 13, reach the default branch, so an out-of-range constructor argument
     * draws the create-contact icon instead of failing.
     */
    public final int index;

    public ComposableIcons(int i) {
        this.index = i;
    }

    @Override // cc.n_2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Only the low two bits, changed & 3, are examined below; higher bits are ignored in this
        // class.
        int changed = ((Number) changedArg).intValue();
        Object unit = Ob.B_2.a;
        switch (this.index) {
            case 0:
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 3) == 2) {
                    // Worked example: changed 6 gives 6 & 3 = 2, so C() is consulted; changed 1 or
                    // 0 gives 1 or 0, so the icon is drawn without asking.
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Build the icon once and cache it
                ImageVector monetizationOn = v7.u0_2.D;
                // v7.u0_2.D is static, so once any call has filled it every later call skips the
                // building below and reuses that one vector.
                if (monetizationOn == null) {
                    // The coordinates below, such as the start 12,2 and the point 2,12, lie within
                    // 0 to 24, the same span as the four 24.0F values given here.
                    A0.e_2 builder = new A0.e_2("Filled.MonetizationOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = A0.J_2.a;
                    // Each hand-built icon takes its fill from a brush made from u0.u_2.b, handed
                    // to A0.e_2.a with the path.
                    Brush fill = u0.Q_2Kt.Q_2(u0.u_2.b);
                    // Each following call extends the outline begun at 12,2, so the order of calls
                    // is the shape: moving or editing one changes the icon.
                    A0.g_2 path = N_2.c(12.0F, 2.0F);
                    path.o(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.z(4.48F, 10.0F, 10.0F, 10.0F);
                    path.z(10.0F, -4.48F, 10.0F, -10.0F);
                    path.y(17.52F, 2.0F, 12.0F, 2.0F);
                    N_2.m(path, 13.41F, 18.09F, 13.41F, 20.0F);
                    path.u(-2.67F);
                    path.D(-1.93F);
                    path.p(-1.71F, -0.36F, -3.16F, -1.46F, -3.27F, -3.4F);
                    path.u(1.96F);
                    path.p(0.1F, 1.05F, 0.82F, 1.87F, 2.65F, 1.87F);
                    path.p(1.96F, 0.0F, 2.4F, -0.98F, 2.4F, -1.59F);
                    path.p(0.0F, -0.83F, -0.44F, -1.61F, -2.67F, -2.14F);
                    path.p(-2.48F, -0.6F, -4.18F, -1.62F, -4.18F, -3.67F);
                    path.p(0.0F, -1.72F, 1.39F, -2.84F, 3.11F, -3.21F);
                    path.v(10.74F, 4.0F);
                    path.u(2.67F);
                    path.D(1.95F);
                    path.p(1.86F, 0.45F, 2.79F, 1.86F, 2.85F, 3.39F);
                    path.v(14.3F, 9.34F);
                    path.p(-0.05F, -1.11F, -0.64F, -1.87F, -2.22F, -1.87F);
                    path.p(-1.5F, 0.0F, -2.4F, 0.68F, -2.4F, 1.64F);
                    path.p(0.0F, 0.84F, 0.65F, 1.39F, 2.67F, 1.91F);
                    path.z(4.18F, 1.39F, 4.18F, 3.91F);
                    path.p(-0.01F, 1.83F, -1.38F, 2.83F, -3.12F, 3.16F);
                    path.n();
                    A0.e_2.a(builder, path.getV(), fill);
                    // The chained assignment fills the static cache and the local together; it
                    // runs only after the build, so an exception above leaves the field null and
                    // the next call tries again.
                    monetizationOn = v7.u0_2.D = builder.b();
                }
                // Cases 0, 1, 2, 3 and 12 pass a modifier made by c_2.m from n0.n_2.a (25 here, 34
                // for person, call and backspace, 20 for search); every other case passes null.
                C0_2.a(monetizationOn, "Money", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 25), 0L, composer, 432, 8);
                return unit;
            case 1:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                C0_2.a(ec.a_2.v(), "person icon", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 34), 0L, composer, 432, 8);
                return unit;
            case 2:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Passes u0.u_2.f instead of 0L, with 3504 and 0 in place of 432 and 8; case 11
                // and the default also pass a non-zero fourth value, read from the composer.
                C0_2.a(e6.a_2.c0(), "Call", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 34), u0.u_2.f, composer, 3504, 0);
                return unit;
            case 3:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Cached in l4.e_2.b while the filter icon uses field e of the same class; the two
                // must keep separate fields or one icon would be drawn in place of the other.
                ImageVector backspace = l4.e_2.b;
                if (backspace == null) {
                    // The only hand-built icon passing true in this position, beside the
                    // AutoMirrored prefix in its name; the money and filter builders pass false.
                    A0.e_2 builder = new A0.e_2("AutoMirrored.Filled.Backspace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                            96);
                    int fillType = A0.J_2.a;
                    Brush fill = u0.Q_2Kt.Q_2(u0.u_2.b);
                    // This path starts empty and its first call is x(22, 3), whereas cases 0 and 4
                    // get their path from N_2.c with a start pair.
                    A0.g_2 path = new A0.g_2(0, false);
                    path.x(22.0F, 3.0F);
                    path.v(7.0F, 3.0F);
                    path.p(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                    path.v(0.0F, 12.0F);
                    path.w(5.41F, 8.11F);
                    path.p(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                    path.u(15.0F);
                    path.p(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.v(24.0F, 5.0F);
                    path.p(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    // The absolute points from here lie around 14,12 and finish at 19,15.59, the
                    // first pair given to N_2.m, so this inner part closes where it began.
                    N_2.m(path, 19.0F, 15.59F, 17.59F, 17.0F);
                    path.v(14.0F, 13.41F);
                    path.v(10.41F, 17.0F);
                    path.v(9.0F, 15.59F);
                    path.v(12.59F, 12.0F);
                    path.v(9.0F, 8.41F);
                    path.v(10.41F, 7.0F);
                    path.v(14.0F, 10.59F);
                    path.v(17.59F, 7.0F);
                    path.v(19.0F, 8.41F);
                    path.v(15.41F, 12.0F);
                    path.v(19.0F, 15.59F);
                    path.n();
                    A0.e_2.a(builder, path.getV(), fill);
                    backspace = builder.b();
                    l4.e_2.b = backspace;
                }
                C0_2.a(backspace, "Delete", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 34), 0L, composer, 432, 8);
                return unit;
            case 4:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                ImageVector filterAlt = l4.e_2.e;
                if (filterAlt == null) {
                    A0.e_2 builder = new A0.e_2("Filled.FilterAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = A0.J_2.a;
                    Brush fill = u0.Q_2Kt.Q_2(u0.u_2.b);
                    A0.g_2 path = N_2.c(4.25F, 5.61F);
                    path.o(6.27F, 8.2F, 10.0F, 13.0F, 10.0F, 13.0F);
                    path.D(6.0F);
                    path.p(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.u(2.0F);
                    path.p(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.D(-6.0F);
                    path.p(0.0F, 0.0F, 3.72F, -4.8F, 5.74F, -7.39F);
                    path.o(20.25F, 4.95F, 19.78F, 4.0F, 18.95F, 4.0F);
                    path.t(5.04F);
                    // The last segment ends at 4.25,5.61, the pair given to N_2.c, so the outline
                    // closes on itself.
                    path.o(4.21F, 4.0F, 3.74F, 4.95F, 4.25F, 5.61F);
                    path.n();
                    A0.e_2.a(builder, path.getV(), fill);
                    filterAlt = builder.b();
                    l4.e_2.e = filterAlt;
                }
                // From here through case 10 every branch passes a null modifier, 0L, and 48 and 12
                // in place of 432 and 8.
                C0_2.a(filterAlt, "Filter", null, 0L, composer, 48, 12);
                return unit;
            case 5:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Same getter, a6.b_2.C(), and same description as case 10, so DeleteButton and
                // DeleteAction draw alike; only the slot holding each constant differs.
                C0_2.a(a6.b_2.C(), "Delete", null, 0L, composer, 48, 12);
                return unit;
            case 6:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Phone and voice (case 8) both come from ic.J_2, through J() and F(); swapping
                // the getters swaps the icons.
                C0_2.a(ic.J_2.J(), "Phone", null, 0L, composer, 48, 12);
                return unit;
            case 7:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                C0_2.a(S6.b_2.w(), "Message", null, 0L, composer, 48, 12);
                return unit;
            case 8:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                C0_2.a(ic.J_2.F(), "Voice", null, 0L, composer, 48, 12);
                return unit;
            case 9:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                C0_2.a(a6.b_2.F(), "Share", null, 0L, composer, 48, 12);
                return unit;
            case 10:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                C0_2.a(a6.b_2.C(), "Delete", null, 0L, composer, 48, 12);
                return unit;
            // The only branch using C0_2.b, given the value Vd.l_2.z returns for a resource id
            // instead of an ImageVector; its fourth argument is field o of the k0_2 that k(m0_2.a)
            // returns on a second a0.q_2 wrapper.
            case 11:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // 2131231088 is a drawable resource id
                C0_2.b(Vd.l_2.z(composer, 2131231088), "Create new message", null, ((k0_2) new a0.q_2(composer).k(m0_2.a)).o, composer, 48, 4);
                return unit;
            case 12:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                C0_2.a(S6.b_2.y(), "search icon", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 20), 0L, composer, 432, 8);
                return unit;
            default:
                if ((changed & 3) == 2) {
                    a0.q_2 composerImpl = new a0.q_2(composer);
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return unit;
                    }
                }
                // Reads the same o field as case 11 for its fourth argument but draws a vector
                // from e6.a_2.i0() through C0_2.a; e6.a_2 also supplies the call icon in case 2.
                C0_2.a(e6.a_2.i0(), "Create new contact", null, ((k0_2) new a0.q_2(composer).k(m0_2.a)).o, composer, 48, 4);
                return unit;
        }
    }
}
