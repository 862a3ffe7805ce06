/*
 * A Lambda that casts its first argument to a composer and passes it, with the stored style,
 * colors, stroke width and cap, to x_2.a; the changed value it passes is always a0.d_2.b0(1),
 * whatever the second argument holds.
 */
package R

import R.x_2
import kotlin.jvm.internal.Lambda

class ProgressSpinnerContent(
    val spinnerStyle: n0.n_2,
    val color: Long,
    val strokeWidth: Float,
    val trackColor: Long,
    val strokeCap: Int,
    flags: Int,
) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as a0.m
        (p2 as Number).toInt()
        val changedAsInt = a0.d_2.b0(1)
        x_2.a(
            spinnerStyle,
            color,
            strokeWidth,
            trackColor,
            strokeCap,
            composer,
            changedAsInt,
        )
        return Unit
    }
}
