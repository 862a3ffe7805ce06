/*
 * Draws one piece of text by calling y2_2.b, with the string resource, colour, size and modifier
 * picked by kind. Each instance is a three-argument function that takes a scope it never reads, a
 * composer and a changed-bits value. The companion offers one shared instance for each of kinds 0,
 * 1 and 2.
 */
package app.callerid.ui4

import Y.y2_2

/**
 * Text content chosen by [kind]: 0 for an AnimatedVisibility, 1 for a Button, other for an OutlinedButton.
 */
class LabelLambda(@JvmField val kind: Int) : Function3<Any, a0.m, Int, Unit> {
    /**
     * Only composer and changed affect the output; scope is accepted to fit the Function3 shape
     * and is otherwise ignored.
     */
    override fun invoke(
        scope: Any,
        composer: a0.m,
        changed: Int
    ) {
        when (kind) {
            // Kind 0 never looks at changed and always calls y2_2.b, using fontSize from
            // e2.r_2.E(14), colour u0.u_2.f and a modifier from b_2.k whose first value is 8f.
            0 -> {
                val text = a.a_2.H(composer, 2131820729)
                val fontSize = e2.r_2.E(14)
                val color = u0.u_2.f
                y2_2.b(
                    text,
                    androidx.compose.foundation.layout.b_2.k(n0.n_2.a, 8f, 0.0f, 0.0f, 0.0f, 14),
                    color,
                    fontSize,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3504,
                    0,
                    131056,
                )
            }
            1 -> {
                // P() replaces the text only when changed masked with 0x11 equals 16 and C() is
                // true. For example, changed 0x10 masks to 16 and can take the P() path, while
                // 0x11 masks to 17 and always draws.
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C())
                    (composer as a0.q_2).P()
                else
                    y2_2.b(
                        a.a_2.H(composer, 2131821252),
                        null,
                        u0.u_2.d,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        384,
                        0,
                        131066,
                    )
            }
            else -> {
                // This is the same check as kind 1. The branch serves kind 2 and any other value,
                // and it passes 0L where kind 1 passes a colour.
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C())
                    (composer as a0.q_2).P()
                else
                    y2_2.b(
                        a.a_2.H(composer, 2131820756),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
            }
        }
    }

    /**
     * Kind 2 has no branch of its own, so OUTLINED_BUTTON_LABEL runs the else case of invoke.
     */
    companion object {
        @JvmField
        val ANIMATED_LABEL = LabelLambda(0)

        @JvmField
        val BUTTON_LABEL = LabelLambda(1)

        @JvmField
        val OUTLINED_BUTTON_LABEL = LabelLambda(2)
    }
}
