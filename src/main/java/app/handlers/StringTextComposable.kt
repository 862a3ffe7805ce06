/*
 * Renders a string through a single invoke that dispatches on caseIndex to one of nineteen
 * numbered branches or a fallback. Every branch first casts composerArg to a0.m and checks the low
 * two bits of changedArg together with C(), and on that path calls P() and nothing else. Cases 0
 * and 1 open a node with a0(), fill it through d_2.X calls, hand text to TextBlocks.textBlock and
 * close it with p(true). Most other cases read a K2_2 through k(L2_2.a), pick one of its fields,
 * sometimes pass it through J_2.a with overrides, and hand the result to y2_2.b. Case 10 builds a
 * new instance with caseIndex 9 and runs it under a provided value.
 */
package app.handlers

import E.t0_2
import E.u_2
import E.w_2
import N0.y0_2
import Ob.B_2
import V0.J_2
import Y.K2_2
import Y.L2_2
import Y.k0_2
import Y.m0_2
import Y.y2_2
import a0.R0_2
import a0.h0_2
import a1.y_2
import app.ui.components.TextBlocks
import app.ui.theme.AppColors

/**
 * Composable body that renders [text] in one of several layouts and styles, selected by [caseIndex].
 */
class StringTextComposable(
    @JvmField val text: String,
    @JvmField val caseIndex: Int
) : cc.n_2 {
    /**
     * Both casts throw ClassCastException if the caller passes anything but an a0.m and a Number.
     * The branch depends only on caseIndex, which is fixed at construction, so any value outside
     * 0..18, including negatives, takes the else branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as a0.m
                // Nothing changed and the composer allows skipping
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // Here 0.9f goes to c_2.c, and 60f is the fourth float given to b_2.k. Case 1
                    // repeats the same values, so a change here must be mirrored there.
                    val modifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(n0.n_2.a, 0.9f), 0.0f, 0.0f, 0.0f, 60f, 7
                    )
                    val measurePolicy: w_2 = u_2.a(E.j.c, n0.b_2.H, composer, 0)
                    val impl = a0.q_2(composer)
                    // The hash is read before a0() opens the node and compared with L() further
                    // down.
                    val compositeKeyHash = impl.P
                    val localMap: h0_2 = impl.m()
                    val materialized = n0.a_2.d(composer, modifier)
                    val factory = M0.j.b
                    // Emit the column node, then set its measure policy, locals and modifier
                    impl.a0()
                    // The factory is passed to l() only when O is true; otherwise j0() is called
                    // instead.
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.j0()
                    }
                    // These X calls, and the conditional u call, sit between opening the node and
                    // textBlock. Each pairs a key from M0.j with the value computed above.
                    a0.d_2.X(composer, M0.j.f, measurePolicy)
                    a0.d_2.X(composer, M0.j.e, localMap)
                    val setCompositeKeyHash = M0.j.g
                    // u is skipped when O is false and L() still equals the hash captured before
                    // a0().
                    if (impl.O || impl.L() != compositeKeyHash) {
                        r1.f_2.u(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, M0.j.d, materialized)
                    // textBlock runs after a0() and before p(true), so whatever it produces falls
                    // between the two calls.
                    TextBlocks.textBlock(text, composer, 0)
                    // This pairs with impl.a0() above. The else branch has no early exit, so both
                    // are always reached together.
                    impl.p(true)
                }
            }
            // This branch is line-for-line identical to case 0. Editing only one of them makes the
            // two indices render differently.
            1 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(n0.n_2.a, 0.9f), 0.0f, 0.0f, 0.0f, 60f, 7
                    )
                    val measurePolicy: w_2 = u_2.a(E.j.c, n0.b_2.H, composer, 0)
                    val impl = a0.q_2(composer)
                    val compositeKeyHash = impl.P
                    val localMap: h0_2 = impl.m()
                    val materialized = n0.a_2.d(composer, modifier)
                    val factory = M0.j.b
                    impl.a0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.j0()
                    }
                    a0.d_2.X(composer, M0.j.f, measurePolicy)
                    a0.d_2.X(composer, M0.j.e, localMap)
                    val setCompositeKeyHash = M0.j.g
                    if (impl.O || impl.L() != compositeKeyHash) {
                        r1.f_2.u(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    a0.d_2.X(composer, M0.j.d, materialized)
                    TextBlocks.textBlock(text, composer, 0)
                    impl.p(true)
                }
            }
            2 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    // The value returned by k for L2_2.a must be a K2_2, or the cast throws. Field
                    // j is used unchanged, exactly as in case 13.
                    val style = (a0.q_2(composer).k(typographyLocal) as K2_2).j
                    // Only text, style and composer are non-default here. Cases 3, 8, 11, 13, 14,
                    // 15 and 16 make this same call and vary only the style.
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            3 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    // Field g is passed through J_2.a with e2.r_2.E(16), y_2(700) and final
                    // argument 16777209. Cases 8, 11 and 16 reuse this template with 20/700,
                    // 15/800 and 16/700.
                    val style = J_2.a(
                        (a0.q_2(composer).k(typographyLocal) as K2_2).g, 0L, e2.r_2.E(16), y_2(700), null, 0L, 0, 0,
                        0L, null, null, 16777209
                    )
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            4 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val value = text
                    val typographyLocal: R0_2 = L2_2.a
                    val baseStyle = (a0.q_2(composer).k(typographyLocal) as K2_2).j
                    val weight = y_2(700)
                    // This branch uses field j with E(32) and y_2(700), the same style as case 6.
                    val style = J_2.a(baseStyle, 0L, e2.r_2.E(32), weight, null, 0L, 0, 0, 0L, null, null, 16777209)
                    // Unlike case 2, this call fills the third slot with
                    // AppColors.headlineColor.value as a Long and passes 384 and 65530 where case
                    // 2 passes 0 and 65534.
                    y2_2.b(value, null, AppColors.headlineColor.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65530)
                }
            }
            5 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // No style is passed (null), and the final argument is 131070. The else branch
                    // makes this exact call.
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            6 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val value: String? = text
                    // text is declared as a non-null String, so displayText always equals text and
                    // this branch renders exactly as case 4.
                    val displayText = value ?: ""
                    val typographyLocal: R0_2 = L2_2.a
                    val baseStyle = (a0.q_2(composer).k(typographyLocal) as K2_2).j
                    val weight = y_2(700)
                    val style = J_2.a(baseStyle, 0L, e2.r_2.E(32), weight, null, 0L, 0, 0, 0L, null, null, 16777209)
                    y2_2.b(displayText, null, AppColors.headlineColor.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65530)
                }
            }
            7 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val value: String? = text
                    val displayText = value ?: ""
                    val typographyLocal: R0_2 = L2_2.a
                    val baseStyle = (a0.q_2(composer).k(typographyLocal) as K2_2).j
                    val weight = y_2(700)
                    y2_2.b(
                        displayText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        J_2.a(baseStyle, 0L, e2.r_2.E(16), weight, null, 0L, 3, 0, 0L, null, null, 16744441), composer, 0, 0,
                        65534
                    )
                }
            }
            8 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    val style = J_2.a(
                        (a0.q_2(composer).k(typographyLocal) as K2_2).g, 0L, e2.r_2.E(20), y_2(700), null, 0L, 0, 0,
                        0L, null, null, 16777209
                    )
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            9 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // The plus sign is added unconditionally: "5" becomes "+5" and an empty text
                    // becomes "+".
                    val prefixed = "+" + text
                    val typographyLocal: R0_2 = L2_2.a
                    val style = J_2.a(
                        (a0.q_2(composer).k(typographyLocal) as K2_2).f, 0L, 0L, y_2.Bold, null, 0L, 0, 0, 0L, null, null,
                        16777211
                    )
                    y2_2.b(
                        prefixed, androidx.compose.foundation.layout.b_2.k(n0.n_2.a, 0.0f, 0.0f, 0.0f, 14f, 7), 0L, 0L,
                        null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, style, composer, 48, 0, 65020
                    )
                }
            }
            10 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    // Force left-to-right layout for the prefixed text of case 9
                    a0.d_2.a(
                        y0_2.l.provides(h1.k_2.Ltr),
                        i0.b_2.c(1568724708, StringTextComposable(text, 9), composer),
                        composer,
                        56
                    )
                }
            }
            11 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    val style = J_2.a(
                        (a0.q_2(composer).k(typographyLocal) as K2_2).g, 0L, e2.r_2.E(15), y_2(800), null, 0L, 0, 0,
                        0L, null, null, 16777209
                    )
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            12 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    // Unlike the J_2.a cases, field g is used unchanged here.
                    val style = (a0.q_2(composer).k(typographyLocal) as K2_2).g
                    val weight = y_2(700)
                    // Weight y_2(700) goes directly into the fifth slot of y2_2.b instead of
                    // through J_2.a, paired with 196608 and 65502.
                    y2_2.b(text, null, 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65502)
                }
            }
            13 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    val style = (a0.q_2(composer).k(typographyLocal) as K2_2).j
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            14 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    val impl = a0.q_2(composer)
                    val style = J_2.a(
                        (impl.k(typographyLocal) as K2_2).e, (impl.k(m0_2.a) as k0_2).o, e2.r_2.E(30), y_2(600), null,
                        0L, 0, 0, 0L, null, null, 16777208
                    )
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            15 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    val impl = a0.q_2(composer)
                    val style = J_2.a(
                        (impl.k(typographyLocal) as K2_2).d, (impl.k(m0_2.a) as k0_2).o, e2.r_2.E(30), y_2(700), null,
                        0L, 0, 0, 0L, null, null, 16777208
                    )
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            16 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    val style = J_2.a(
                        (a0.q_2(composer).k(typographyLocal) as K2_2).g, 0L, e2.r_2.E(16), y_2(700), null, 0L, 0, 0,
                        0L, null, null, 16777209
                    )
                    // This branch is identical to case 3, so a change meant for both must be made
                    // in each.
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                }
            }
            17 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val typographyLocal: R0_2 = L2_2.a
                    val baseStyle = (a0.q_2(composer).k(typographyLocal) as K2_2).h
                    val weight = y_2(600)
                    // Field h is overridden with E(16) and y_2(600).
                    val style = J_2.a(baseStyle, 0L, e2.r_2.E(16), weight, null, 0L, 0, 0, 0L, null, null, 16777209)
                    // The modifier is b_2.j applied to n0.n_2.a with 10f. It goes in the second
                    // slot of the call below, alongside 48 and 65532.
                    val modifier = androidx.compose.foundation.layout.b_2.j(n0.n_2.a, 10f, 0.0f, 2)
                    y2_2.b(text, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532)
                }
            }
            18 -> {
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    val fontSize: Long = e2.r_2.E(10)
                    val color: Long = u0.u_2.d
                    val baseModifier = n0.n_2.a
                    // The modifier chain is t0_2.a.a with 1.0f, then b_2.j with 2f, then c_2.s
                    // with 2, applied in that order from the inside out.
                    val modifier = androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.foundation.layout.b_2.j(t0_2.a.a(baseModifier, 1.0f), 2f, 0.0f, 2), 2
                    )
                    val weight = y_2.Medium
                    // Size E(10), colour u0.u_2.d and y_2.Medium are passed directly, with a null
                    // style. The ninth and eleventh slots hold 2 and 1, and the trailing integers
                    // are 200064, 3120 and 120784.
                    y2_2.b(text, modifier, color, fontSize, weight, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120784)
                }
            }
            else -> {
                // Any caseIndex not listed above lands here and renders exactly like case 5.
                val composer = composerArg as a0.m
                if (((changedArg as Number).toInt() and 3) == 2 && a0.q_2(composer).C()) {
                    a0.q_2(composer).P()
                } else {
                    y2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
        }
        // B_2.a is returned on every path, whether the branch was skipped through P() or rendered.
        return B_2.a
    }
}
