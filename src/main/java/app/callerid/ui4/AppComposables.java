/*
 * Eight small pieces of UI content share this class, one for each index from 0 to 7, and the
 * constructor's index chooses which one runs. Each static instance covers one index and is wrapped
 * elsewhere into an i0.a_2 lambda. Each call to invoke receives a composer and a flags number,
 * then either runs its body or only calls P on the composer. Indexes 0, 3, 4, 5 and 7 pass a value
 * to Y.C0_2.a, index 6 passes a bold label to y2_2.b, and indexes 1 and 2 do nothing beyond that
 * check. The vector for index 7 is built on first use and kept in a static field.
 */
package app.callerid.ui4;

import Y.K2_2;
import Y.L2_2;
import Y.y2_2;

public final class AppComposables implements cc.n_2 {
    /**
     * Chooses the branch of invoke; any value outside 0 to 6 falls to the default branch, the menu
     * icon.
     */
    public final int index;
    /**
     * These objects hold no state apart from index, so one shared instance per index is enough.
     */
    public static final AppComposables TitleText = new AppComposables(0);
    public static final AppComposables EmptyContent = new AppComposables(1);
    public static final AppComposables SpacerContent = new AppComposables(2);
    public static final AppComposables ActionIcon = new AppComposables(3);
    public static final AppComposables PlaceholderIcon = new AppComposables(4);
    public static final AppComposables SearchIcon = new AppComposables(5);
    public static final AppComposables LabelText = new AppComposables(6);
    public static final AppComposables MenuIcon = new AppComposables(7);

    public AppComposables(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.Modifier companion = n0.n_2.a;
        kotlin.Unit unit = Ob.B_2.a;
        switch (this.index) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The body is skipped, and P is called instead, only when the low two bits of obj2
                // equal 2 and C() returns true. For example, flags 6 give 6 & 3 = 2 and may skip,
                // while flags 7 give 3 and always run the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer).C()) {
                    // Passes a value from E0.c_2.u(), text from a.a_2.H and a modifier built on
                    // the base with 30.
                    Y.C0_2.a(E0.c_2.u(), a.a_2.H(composer, 2131820695), androidx.compose.foundation.layout.c_2.m(companion, 30), 0L, composer, 384, 8);
                } else {
                    new a0.q_2(composer).P();
                }
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Indexes 1 and 2 have no body, so when the check does not skip, nothing is
                // emitted and unit is returned.
                if ((((Number) obj2).intValue() & 3) == 2 && new a0.q_2(composer2).C()) {
                    new a0.q_2(composer2).P();
                }
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && new a0.q_2(composer3).C()) {
                    new a0.q_2(composer3).P();
                }
                return unit;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer4).C()) {
                    // Passes a null description and a null modifier with colour u0.u_2.d; index 4
                    // below differs only in the vector it passes.
                    Y.C0_2.a(e6.a_2.k0(), null, null, u0.u_2.d, composer4, 3120, 4);
                } else {
                    new a0.q_2(composer4).P();
                }
                return unit;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer5).C()) {
                    Y.C0_2.a(a6.b_2.E(), null, null, u0.u_2.d, composer5, 3120, 4);
                } else {
                    new a0.q_2(composer5).P();
                }
                return unit;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer6).C()) {
                    // Unlike indexes 3 and 4, this branch passes the fixed description "Search
                    // Icon" and colour u0.u_2.f.
                    Y.C0_2.a(S6.b_2.y(), "Search Icon", null, u0.u_2.f, composer6, 3120, 4);
                } else {
                    new a0.q_2(composer6).P();
                }
                return unit;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer7).C()) {
                    String strH = a.a_2.H(composer7, 2131820934);
                    // Copies the style from getL() of the value the composer returns for L2_2.a
                    // and changes only the font weight, to bold.
                    androidx.compose.ui.text.TextStyle textStyleA = V0.J_2.a(((K2_2) new a0.q_2(composer7).k(L2_2.a)).getL(), 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, 0, 0, 0L, null, null, 16777211);
                    long j = u0.u_2.b;
                    // Passes the label, a modifier built on the base with 12 and 6, colour
                    // u0.u_2.b and the bold style.
                    y2_2.b(strH, androidx.compose.foundation.layout.b_2.i(companion, 12, 6), j, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleA, composer7, 432, 0, 65528);
                } else {
                    new a0.q_2(composer7).P();
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer8).C()) {
                    // The three-dot menu icon is built once and then cached.
                    androidx.compose.ui.graphics.vector.ImageVector menuIcon = Vd.d_2.f;
                    // Only the first run builds the vector; later runs find Vd.d_2.f set and reuse
                    // it.
                    if (menuIcon == null) {
                        // The builder is named Filled.MoreVert and gets 24 for each of its four
                        // dimension arguments.
                        A0.e_2 builder = new A0.e_2("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = A0.J_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = u0.Q_2Kt.Q_2(u0.u_2.b);
                        // Three subpaths follow. They start at (12, 8), (12, 10) and (12, 16), and
                        // n() ends each one.
                        A0.g_2 path = N0.N_2.c(12.0f, 8.0f);
                        path.p(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.z(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.z(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.z(0.9f, 2.0f, 2.0f, 2.0f);
                        path.n();
                        path.x(12.0f, 10.0f);
                        path.p(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.z(0.9f, 2.0f, 2.0f, 2.0f);
                        path.z(2.0f, -0.9f, 2.0f, -2.0f);
                        path.z(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.n();
                        path.x(12.0f, 16.0f);
                        path.p(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.z(0.9f, 2.0f, 2.0f, 2.0f);
                        path.z(2.0f, -0.9f, 2.0f, -2.0f);
                        path.z(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.n();
                        // The path and the fill are added to the builder before b() produces the
                        // vector, which is then stored for later runs.
                        A0.e_2.a(builder, path.getV(), fill);
                        menuIcon = builder.b();
                        Vd.d_2.f = menuIcon;
                    }
                    // Passes the vector with description "Menu" and a modifier built on the base
                    // with 24.
                    Y.C0_2.a(menuIcon, "Menu", androidx.compose.foundation.layout.c_2.m(companion, 24), 0L, composer8, 432, 8);
                } else {
                    new a0.q_2(composer8).P();
                }
                return unit;
        }
    }
}
