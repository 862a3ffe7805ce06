/*
 * Renders one of fifteen small icon or text pieces, selected by an int fixed at construction and
 * dispatched through a switch in invoke. Each instance is a two-argument function taking a
 * Composer and an int, and shared static instances for variants 0 to 14 are wrapped by
 * ActionLambdas, IconLambdas, TextLambdas, DeleteLambdas and SheetLambdas. Every branch has the
 * same shape: unless a check on the int argument and a0.q_2 routes it to a P call, it emits one
 * call through Y.C0_2.a or Y.y2_2.b. Variant 12 also builds and caches its vector on first use.
 */
package app.actions;

import com.gartenia.callerid.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonIconComposables implements Function2 {
    /**
     * The static instances are declared out of numeric order; each number picks the matching case
     * in invoke, and 14 has no case of its own, so it falls to the default branch.
     */
    public static final ButtonIconComposables $resourceDeleteCase = new ButtonIconComposables(9);
    public static final ButtonIconComposables $backAltButton = new ButtonIconComposables(11);
    public static final ButtonIconComposables $deleteIconDescription = new ButtonIconComposables(13);
    public static final ButtonIconComposables $defaultBack = new ButtonIconComposables(14);
    public static final ButtonIconComposables $itemOne = new ButtonIconComposables(0);
    public static final ButtonIconComposables $emptyContent = new ButtonIconComposables(1);
    public static final ButtonIconComposables $backIconButton = new ButtonIconComposables(2);
    public static final ButtonIconComposables $backIconDescription = new ButtonIconComposables(3);
    public static final ButtonIconComposables $sendButton = new ButtonIconComposables(4);
    public static final ButtonIconComposables $backButton = new ButtonIconComposables(5);
    public static final ButtonIconComposables $callButton = new ButtonIconComposables(6);
    public static final ButtonIconComposables $resourceTextCase = new ButtonIconComposables(7);
    public static final ButtonIconComposables $copyButton = new ButtonIconComposables(8);
    public static final ButtonIconComposables $deleteButton = new ButtonIconComposables(10);
    public static final ButtonIconComposables $deleteForeverIcon = new ButtonIconComposables(12);
    /**
     * The switch key for invoke; any value outside 0 to 13 renders the default Back icon.
     */
    public final int variant;

    public ButtonIconComposables(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, or the casts in each branch throw
        // ClassCastException; every branch returns Unit.
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The low two bits of the int argument pick the route: only when they equal 2 and
                // a0.q_2(...).C() returns true does the branch call P and emit nothing. Example: 6
                // & 3 = 2, so C() is consulted; 3 & 3 = 3, so the icon is emitted without calling
                // C().
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer).C()) {
                    // The description argument is built from R.string.btn_back_desc through
                    // a.a_2.H rather than a literal, unlike most other icon branches.
                    Y.C0_2.a(E0.c_2.u(), a.a_2.H(composer, R.string.btn_back_desc), null, 0L, composer, 0, 12);
                } else {
                    new a0.q_2(composer).P();
                }
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer2).C()) {
                    // The only icon branch with a null description; it also passes the colour
                    // constant u0.u_2.k where most other icon branches pass 0L.
                    Y.C0_2.a(E0.c_2.u(), null, null, u0.u_2.k, composer2, 3120, 4);
                } else {
                    new a0.q_2(composer2).P();
                }
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer3).C()) {
                    // Variants 2, 5, 11 and the default branch emit this identical call with the
                    // literal "Back"; variant 3 differs only in using "back icon".
                    Y.C0_2.a(f7.b_2.r(), "Back", null, 0L, composer3, 48, 12);
                } else {
                    new a0.q_2(composer3).P();
                }
                return unit;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer4).C()) {
                    Y.C0_2.a(f7.b_2.r(), "back icon", null, 0L, composer4, 48, 12);
                } else {
                    new a0.q_2(composer4).P();
                }
                return unit;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer5).C()) {
                    // The Send icon is the only one given a modifier, built from n0.n_2.a and the
                    // value 24.
                    Y.C0_2.a(Vd.d_2.t(), "Send", androidx.compose.foundation.layout.c_2.m(n0.n_2.a, 24), 0L, composer5, 432, 8);
                } else {
                    new a0.q_2(composer5).P();
                }
                return unit;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer6).C()) {
                    Y.C0_2.a(f7.b_2.r(), "Back", null, 0L, composer6, 48, 12);
                } else {
                    new a0.q_2(composer6).P();
                }
                return unit;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer7).C()) {
                    Y.C0_2.a(e6.a_2.c0(), "Call", null, 0L, composer7, 48, 12);
                } else {
                    new a0.q_2(composer7).P();
                }
                return unit;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer8).C()) {
                    // Variants 7 and 9 call Y.y2_2.b with text from a string resource instead of
                    // an icon; here R.string.btn_copy_desc, with the remaining arguments null,
                    // zero or false.
                    Y.y2_2.b(a.a_2.H(composer8, R.string.btn_copy_desc), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                } else {
                    new a0.q_2(composer8).P();
                }
                return unit;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer9).C()) {
                    Y.C0_2.a(Vd.d_2.n(), "Copy", null, 0L, composer9, 48, 12);
                } else {
                    new a0.q_2(composer9).P();
                }
                return unit;
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer10).C()) {
                    // Uses R.string.btn_delete_desc and passes the colour u0.u_2.g and the bold
                    // FontWeight where variant 7 passes 0L and null.
                    Y.y2_2.b(a.a_2.H(composer10, R.string.btn_delete_desc), null, u0.u_2.g, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer10, 196992, 0, 131034);
                } else {
                    new a0.q_2(composer10).P();
                }
                return unit;
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer11).C()) {
                    // Tinted with the same u0.u_2.g colour that variant 9 gives the delete text.
                    Y.C0_2.a(a6.b_2.C(), "Delete", null, u0.u_2.g, composer11, 3120, 4);
                } else {
                    new a0.q_2(composer11).P();
                }
                return unit;
            case 11:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer12).C()) {
                    Y.C0_2.a(f7.b_2.r(), "Back", null, 0L, composer12, 48, 12);
                } else {
                    new a0.q_2(composer12).P();
                }
                return unit;
            case 12:
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer13).C()) {
                    // The DeleteForever vector is built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector deleteForever = a.a_2.b;
                    // The null check on the static a.a_2.b field is the only guard, shared by
                    // every instance: whichever call first finds it null builds the vector and
                    // stores it before emitting.
                    if (deleteForever == null) {
                        // The builder is named "Filled.DeleteForever", with 24 passed for both
                        // pairs of dimensions.
                        A0.e_2 iconBuilder = new A0.e_2("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = A0.J_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = u0.Q_2Kt.Q_2(u0.u_2.b);
                        // The path data is split into three sections by the n() calls, and all of
                        // it is filled with the colour made from u0.u_2.b.
                        A0.g_2 pathBuilder = N0.N_2.c(6.0f, 19.0f);
                        pathBuilder.p(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.u(8.0f);
                        pathBuilder.p(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.v(18.0f, 7.0f);
                        pathBuilder.v(6.0f, 7.0f);
                        pathBuilder.D(12.0f);
                        pathBuilder.n();
                        pathBuilder.x(8.46f, 11.88f);
                        pathBuilder.w(1.41f, -1.41f);
                        pathBuilder.v(12.0f, 12.59f);
                        pathBuilder.w(2.12f, -2.12f);
                        pathBuilder.w(1.41f, 1.41f);
                        pathBuilder.v(13.41f, 14.0f);
                        pathBuilder.w(2.12f, 2.12f);
                        pathBuilder.w(-1.41f, 1.41f);
                        pathBuilder.v(12.0f, 15.41f);
                        pathBuilder.w(-2.12f, 2.12f);
                        pathBuilder.w(-1.41f, -1.41f);
                        pathBuilder.v(10.59f, 14.0f);
                        pathBuilder.w(-2.13f, -2.12f);
                        pathBuilder.n();
                        pathBuilder.x(15.5f, 4.0f);
                        pathBuilder.w(-1.0f, -1.0f);
                        pathBuilder.u(-5.0f);
                        pathBuilder.w(-1.0f, 1.0f);
                        pathBuilder.v(5.0f, 4.0f);
                        pathBuilder.D(2.0f);
                        pathBuilder.u(14.0f);
                        pathBuilder.v(19.0f, 4.0f);
                        pathBuilder.n();
                        // The path and fill are attached to the builder before b() produces the
                        // vector, which is then stored so later calls skip this whole block.
                        A0.e_2.a(iconBuilder, pathBuilder.getV(), fill);
                        deleteForever = iconBuilder.b();
                        a.a_2.b = deleteForever;
                    }
                    Y.C0_2.a(deleteForever, "Delete", null, 0L, composer13, 48, 12);
                } else {
                    new a0.q_2(composer13).P();
                }
                return unit;
            case 13:
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer14).C()) {
                    // Differs from variant 10 in its icon source, in the description "Delete icon"
                    // and in passing no tint colour.
                    Y.C0_2.a(com.bumptech.glide.c_2.w(), "Delete icon", null, 0L, composer14, 48, 12);
                } else {
                    new a0.q_2(composer14).P();
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !new a0.q_2(composer15).C()) {
                    Y.C0_2.a(f7.b_2.r(), "Back", null, 0L, composer15, 48, 12);
                } else {
                    new a0.q_2(composer15).P();
                }
                return unit;
        }
    }
}
