/*
 * Draws one text label coloured from the colour scheme's o field and sized with e2.r_2.E(11),
 * picking its string resource by kind; the companion keeps one shared instance for each of kinds
 * 0, 1 and 2.
 */
package app.ui.screens

class TextButtonLabel(
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val flags = (changed as Number).toInt()
        // flags = 16 skips drawing when C() is true; flags = 17 always draws.
        if ((flags and 0x11) == 16 && a0.q_2(composer).C()) {
            a0.q_2(composer).P()
        } else {
            // Any kind other than 0 or 1 falls to the third resource.
            val label = when (kind) {
                0 -> a.a_2.H(composer as a0.m, 2131821356)
                1 -> a.a_2.H(composer as a0.m, 2131821250)
                else -> a.a_2.H(composer as a0.m, 2131821216)
            }
            val colorScheme = Y.m0_2.a
            Y.y2_2.b(
                label, null, (a0.q_2(composer).k(colorScheme) as Y.k0_2).o, e2.r_2.E(11), null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 3072, 0, 131058
            )
        }
        return Unit
    }

    companion object {
        val CLEAR_LABEL: TextButtonLabel = TextButtonLabel(0)
        val CANCEL_LABEL: TextButtonLabel = TextButtonLabel(1)
        val CONFIRM_LABEL: TextButtonLabel = TextButtonLabel(2)
    }
}
