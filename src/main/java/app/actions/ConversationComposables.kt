/*
 * One function class serves ten content lambdas, and the type value given at construction picks
 * the branch. The companion holds one shared instance per type. Type 0 always draws a bold text
 * with no skip check. Types 1 to 9 first test the changed flags and may skip. When they draw,
 * types 1 to 6 pass one of three resource ids to y2_2.b, and types 7 and 8 pass one of two ids
 * with a modifier chain. Type 9, and any other value, only call e2.r_2.g.
 */
package app.actions

import Y.K2_2
import Y.L2_2
import Y.y2_2

class ConversationComposables(val type: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The receiver is ignored. composerObject must be an a0.m, and for every branch except 0,
     * changedObject must be a Number, or the casts throw.
     */
    override fun invoke(receiver: Any?, composerObject: Any?, changedObject: Any?): Any? {
        val composer = composerObject as a0.m
        when (type) {
            0 -> {
                val text = a.a_2.H(composer, 2131821284)
                val typography = (composer as a0.q_2).k(L2_2.a) as K2_2
                val style = V0.J_2.a(
                    typography.k, 0L, 0L, a1.y_2.Bold, null, 0L, 0, 0, 0L, null,
                    null, 16777211
                )
                y2_2.b(
                    text, null, u0.u_2.g, 0L, null, 0L, g1.i_2(3), 0L, 0, false, 0, 0, style,
                    composer, 384, 0, 65018
                )
            }
            1, 2, 3, 4, 5, 6 -> {
                // changed and 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear. For
                // example, 0x12 masks to 0x10 (16) and may skip, while 0x13 masks to 0x11 and
                // always draws.
                val changed = (changedObject as Number).toInt()
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    // Ids pair across types: 1 with 4, 2 with 5, and 3 and 6 share the else id.
                    // Each "other" instance therefore draws exactly like its counterpart.
                    val stringId = when (type) {
                        1, 4 -> 2131821356
                        2, 5 -> 2131821250
                        else -> 2131821216
                    }
                    val text = a.a_2.H(composer, stringId)
                    val colors = (composer as a0.q_2).k(Y.m0_2.a) as Y.k0_2
                    y2_2.b(
                        text, null, colors.o, e2.r_2.E(11), null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 3072, 0, 131058
                    )
                }
            }
            7, 8 -> {
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    // Types 7 and 8 differ only in this id. The style, weight and modifier are
                    // shared.
                    val stringId = if (type == 7) 2131820949 else 2131821136
                    val text = a.a_2.H(composer, stringId)
                    val style = ((composer as a0.q_2).k(L2_2.a) as K2_2).k
                    y2_2.b(
                        text,
                        androidx.compose.foundation.layout.b_2.j(
                            androidx.compose.foundation.layout.c_2.e(n0.n_2.a, 1.0f),
                            0.0f, 8, 1
                        ),
                        0L, 0L, a1.y_2(700), 0L, g1.i_2(3), 0L, 0, false, 0, 0, style,
                        composer, 196656, 0, 64988
                    )
                }
            }
            else -> {
                // This branch handles type 9 and any value outside 0 to 8, including negatives.
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as a0.q_2).C()) {
                    composer.P()
                } else {
                    e2.r_2.g(composer, 0)
                }
            }
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }

    companion object {
        @JvmField
        val animatedHintText = ConversationComposables(0)

        @JvmField
        val firstButtonText = ConversationComposables(1)

        @JvmField
        val secondButtonText = ConversationComposables(2)

        @JvmField
        val thirdButtonText = ConversationComposables(3)

        @JvmField
        val otherFirstButtonText = ConversationComposables(4)

        @JvmField
        val otherSecondButtonText = ConversationComposables(5)

        @JvmField
        val otherThirdButtonText = ConversationComposables(6)

        @JvmField
        val listHeader = ConversationComposables(7)

        @JvmField
        val otherListHeader = ConversationComposables(8)

        @JvmField
        val listItemContent = ConversationComposables(9)
    }
}
