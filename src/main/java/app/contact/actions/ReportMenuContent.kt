/*
 * Composable content lambda with two behaviours, chosen by which constructor built it. In the list
 * mode it lays out a full-width column holding a title, a subtitle, one clickable text row per
 * report option and a final row whose action works on the report state. Each row's click handler
 * is read back from the composer and rebuilt only when its input changed or nothing was stored
 * yet, so the same handler object survives recompositions. The state mode draws nothing and only
 * prepares a cached setter over the state passed as reportOptions.
 */
package app.contact.actions

import Y.K2_2
import Y.L2_2
import Y.y2_2
import a0.X_2
import H8.q_2 as ClickAction
import app.calllog.widget.StateSetter
import app.ui.options.OptionClickAction
import app.ui.theme.AppColors

class ReportMenuContent : Function3<x.r_2, a0.m, Int, Unit> {
    /**
     * 0 when built from an option list and 1 when built from a second state; invoke uses it to
     * pick a branch.
     */
    val mode: Int

    /**
     * Holds a List of Pair in mode 0 and an X_2 in mode 1; invoke casts it by mode, so a value of
     * the other kind fails with a ClassCastException.
     */
    val reportOptions: Any?
    val reportState: X_2<*>
    val highlighted: Boolean

    constructor(
        reportState: X_2<*>,
        reportOptions: List<*>,
        highlighted: Boolean,
    ) {
        this.mode = 0
        this.reportOptions = reportOptions
        this.reportState = reportState
        this.highlighted = highlighted
    }

    constructor(
        reportState: X_2<*>,
        highlighted: Boolean,
        reportOptions: X_2<*>,
    ) {
        this.mode = 1
        this.reportState = reportState
        this.highlighted = highlighted
        this.reportOptions = reportOptions
    }

    override fun invoke(
        p1: x.r_2,
        p2: a0.m,
        p3: Int,
    ) {
        when (mode) {
            0 -> {
                val modifier = n0.n_2.a
                val columnModifier = e9.k_2.U(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                    e9.k_2.Q(p2)
                )
                val measurePolicy = E.u_2.a(E.j.c, n0.b_2.H, p2, 0)
                val composerImpl = a0.q_2(p2)
                // Captured before the node is set up so the later comparison can tell whether the
                // value read back still matches it.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = n0.a_2.d(p2, columnModifier)
                val nodeConstructor = M0.j.b
                composerImpl.a0()
                // Branches on composerImpl.O: when true, nodeConstructor is passed to l, and when
                // false, j0 is called; the X calls that follow run on both paths.
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                a0.d_2.X(p2, M0.j.f, measurePolicy)
                a0.d_2.X(p2, M0.j.e, localMap)
                val setHash = M0.j.g
                // Runs when composerImpl.O is true or the value read from L no longer equals the
                // hash captured above, so an unchanged hash is not set again.
                if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                    r1.f_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                a0.d_2.X(p2, M0.j.d, materialized)

                // Title and subtitle
                val title = a.a_2.H(p2, 2131821246)
                val typography = L2_2.a
                val titleStyle = (composerImpl.k(typography) as K2_2).g
                y2_2.b(
                    title, androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0L, 0L, null, 0L,
                    g1.i_2(3), 0L, 0, false, 0, 0, titleStyle, p2, 48, 0, 65020
                )
                val subtitle = a.a_2.H(p2, 2131821197)
                val subtitleStyle = (composerImpl.k(typography) as K2_2).k
                val subtitleModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                // Shared by the subtitle's padding, each option row and the closing row, so
                // changing it shifts all of them together.
                val spacing = 10f
                y2_2.b(
                    subtitle,
                    androidx.compose.foundation.layout.b_2.k(subtitleModifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                    0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, subtitleStyle, p2, 48, 0, 65020
                )

                // One clickable row per report option
                composerImpl.W(-1720123229)
                // Sentinel compared by identity below: a read value that is this exact object
                // means no handler has been stored yet.
                val empty = a0.l_2.a
                (reportOptions as List<*>).forEach {
                    // Each entry must be a Pair whose first element is a String label; the whole
                    // Pair, not just the label, goes to the click action.
                    val option = it as Pair<*, *>
                    val label = option.first as String
                    val optionStyle = (composerImpl.k(L2_2.a) as K2_2).k
                    val paddedModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                        spacing
                    )
                    // With highlighted true every row uses AppColors.highlight; with false it uses
                    // what u0.u_2.b returns for the accent color and 0.1f, and the result fills a
                    // shape with a 12-unit corner radius.
                    val background = if (highlighted) AppColors.highlight.value.toLong() else u0.u_2.b(AppColors.accent.value.toLong(), 0.1f)
                    val cornerRadius = 12f
                    val optionModifier = r1.f_2.s(
                        cornerRadius,
                        androidx.compose.foundation.a_2.b(paddedModifier, background, L.e_2.a(cornerRadius)),
                        composerImpl,
                        -2144215439
                    )
                    val optionChanged = composerImpl.f(option)
                    var onSelect = composerImpl.L()
                    // Reuses the stored handler; a new OptionClickAction(5, option) is built and
                    // stored only when composerImpl.f(option) returns true or nothing was stored,
                    // so a row keeps one handler across recompositions.
                    if (optionChanged || onSelect === empty) {
                        onSelect = OptionClickAction(5, option)
                        composerImpl.g0(onSelect)
                    }
                    val selectAction = onSelect as Function0<*>
                    composerImpl.p(false)
                    y2_2.b(
                        label,
                        androidx.compose.foundation.layout.b_2.h(e0.k_2.i(optionModifier, selectAction, 15), spacing),
                        0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, optionStyle, p2, 0, 0, 65020
                    )
                }
                // Pairs with the W call made before the loop, closing the bracket around all
                // option rows.
                composerImpl.p(false)

                val otherLabel = a.a_2.H(p2, 2131820675)
                val otherStyle = (composerImpl.k(L2_2.a) as K2_2).k
                val otherModifier = r1.f_2.s(
                    12f,
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                    composerImpl,
                    -1720087653
                )
                val state = reportState
                val stateChanged = composerImpl.f(state)
                var onOther = composerImpl.L()
                if (stateChanged || onOther === empty) {
                    // Rebuilt only when composerImpl.f(state) returns true or no handler was
                    // stored; unlike the option rows, this row acts on reportState rather than on
                    // a chosen option.
                    onOther = ClickAction(24, state)
                    composerImpl.g0(onOther)
                }
                val otherAction = onOther as Function0<*>
                composerImpl.p(false)
                y2_2.b(
                    otherLabel,
                    androidx.compose.foundation.layout.b_2.h(e0.k_2.i(otherModifier, otherAction, 15), spacing),
                    0L, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, otherStyle, p2, 0, 0, 65020
                )
                composerImpl.p(true)
            }

            else -> {
                val composerImpl = a0.q_2(p2)
                composerImpl.W(-1222075903)
                var onChange = composerImpl.L()
                // There is no change check here: the setter over reportOptions is built once, on
                // the first pass where the read value is the sentinel, and it is reused afterwards
                // even if a different state is passed in.
                if (onChange === a0.l_2.a) {
                    onChange = StateSetter(9, reportOptions as X_2<Any?>)
                    composerImpl.g0(onChange)
                }
                val changeAction = onChange as Function1<*, *>
                composerImpl.p(false)
            }
        }
    }
}
