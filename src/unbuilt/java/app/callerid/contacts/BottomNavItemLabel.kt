/*
 * Draws the text label of a bottom navigation item as a composable lambda that takes a scope, a
 * composer and a bit mask n. It shows the localized item name in the given color.
 */
package app.callerid.contacts

import app.ui.ImageUploads
import app.ui.support.Base64Utils
import com.gartenia.callerid.data.BottomNavItem

class BottomNavItemLabel(val item: BottomNavItem, val color: Long) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as E.t_2
        val composer = p2 as a0.m
        var n = (p3 as Number).toInt()
        // If the bits worth 2 and 4 in n are both clear, they are filled from composer.f(scope): 4
        // when it returns true and 2 when it returns false. Example: n = 16 with false gives 18,
        // which takes the skip path when C() is true; with true it gives 20, and the label is
        // drawn.
        if ((n and 6) == 0) n = n or (if ((composer as a0.q_2).f(scope)) 4 else 2)
        // Nothing changed: skip the label when the composer allows it
        if ((n and 0x13) == 18 && (composer as a0.q_2).C()) {
            (composer as a0.q_2).P()
        } else {
            val txt = Base64Utils.localizedName(composer, item.name)
            val textStyle = V0.J_2.a(
                ((composer as a0.q_2).k(Y.L2_2.a) as Y.K2_2).l, 0L,
                ImageUploads.sp(10), null, null, 0L, 0, 0, 0L, null, null, 16777213
            )
            val fullWidth = androidx.compose.foundation.layout.c_2.s(n0.n_2.a, 1)
            val constraints = scope.b
            // If h1.a_2.d gives no bound, the width is infinite, and adding 26 below keeps it
            // infinite.
            val maxWidth = if (h1.a_2.d(constraints)) {
                scope.a.J(h1.a_2.h(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }
            val modifier = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.c_2.l(fullWidth, maxWidth + 26),
                0.0f, 4f, 0.0f, 0.0f, 13
            )
            Y.y2_2.b(
                txt, modifier, color, 0L, null, 0L,
                g1.i_2(3), 0L, 2, false, 1, 0,
                textStyle, composer, 0, 3504, 50680
            )
        }
        return Unit
    }
}
