/*
 * Draws on the scope d_2 passed to invoke: first a full 360-degree circle in color, then an arc in
 * arcColor whose start and sweep come from the values of four F_2 holders. The two public
 * constructors take the same values in different orders. The first selects index 0, which draws
 * with x_2 and sizes by x_2.a; the second selects index 1, which uses f1_2 the same way.
 */
package R

import R.x_2
import Y.f1_2
import kotlin.jvm.internal.Lambda
import u0.J_2
import w0.d_2
import w0.h_2
import y.F_2

class ProgressArcDrawer private constructor(
    val index: Int,
    val color: Long,
    val style: h_2,
    val strokeWidth: Float,
    val arcColor: Long,
    val rotation: F_2,
    val endAngle: F_2,
    val startAngle: F_2,
    val rotationOffset: F_2,
) : Lambda<Any>(1),
    Function1<Any?, Any> {

    constructor(
        color: Long,
        style: h_2,
        strokeWidth: Float,
        arcColor: Long,
        rotation: F_2,
        endAngle: F_2,
        startAngle: F_2,
        rotationOffset: F_2,
    ) : this(0, color, style, strokeWidth, arcColor, rotation, endAngle, startAngle, rotationOffset)

    constructor(
        color: Long,
        style: h_2,
        rotation: F_2,
        endAngle: F_2,
        startAngle: F_2,
        rotationOffset: F_2,
        strokeWidth: Float,
        arcColor: Long,
    ) : this(1, color, style, strokeWidth, arcColor, rotation, endAngle, startAngle, rotationOffset)

    override operator fun invoke(p1: Any?): Any {
        val drawerState = p1 as d_2
        val e = style
        when (index) {
            0 -> {
                x_2.b(drawerState, 0.0f, 360.0f, color, e)
                // Index 0 truncates rotation to an Int before scaling. For a rotation of 2.7 it
                // computes 2 * 216 = 432 and 432 % 360 = 72 degrees. The index-1 branch keeps 2.7
                // and gets 583.2 % 360 = 223.2.
                val rotationAngle = (rotation.y.value as Number).toInt() * 216.0f % 360.0f
                val endValue = (endAngle.y.value as Number).toFloat()
                val start = startAngle
                // The sweep ignores which value is larger: a start of 30 and an end of 10 give 20
                // degrees.
                val arcSweepDegrees = Math.abs(endValue - (start.y.value as Number).toFloat())
                val offsetAngle = (rotationOffset.y.value as Number).toFloat() + (rotationAngle + -90.0f)
                val headAngle = (start.y.value as Number).toFloat() + offsetAngle
                // A cap other than 0 extends the arc, so the start is shifted by half the stroke in degrees
                val strokeWidthOffset = if (J_2.r(e.c, 0)) {
                    0.0f
                } else {
                    val radius = x_2.a / 2
                    // With a strokeWidth of 4 and x_2.a of 40 the radius is 20, so 4 / 20 *
                    // 57.29578 / 2 adds about 5.73 degrees to the start.
                    strokeWidth / radius * 57.29578f / 2.0f
                }
                val arcStartAngle = strokeWidthOffset + headAngle

                // The sweep is floored at 0.1 degrees, so equal start and end values still draw a
                // short arc.
                x_2.b(drawerState, arcStartAngle, Math.max(arcSweepDegrees, 0.1f), arcColor, e)
                return Unit
            }

            else -> {
                f1_2.b(drawerState, 0.0f, 360.0f, color, e)
                val rotationAngle2 = (rotation.y.value as Number).toFloat() * 216.0f % 360.0f
                val endValue2 = (endAngle.y.value as Number).toFloat()
                val start2 = startAngle
                val arcSweepDegrees2 = Math.abs(endValue2 - (start2.y.value as Number).toFloat())
                val offsetAngle2 = (rotationOffset.y.value as Number).toFloat() + (rotationAngle2 + -90.0f)
                val headAngle2 = (start2.y.value as Number).toFloat() + offsetAngle2
                val strokeWidthOffset2 = if (J_2.r(e.c, 0)) {
                    0.0f
                } else {
                    val radius2 = f1_2.b / 2
                    strokeWidth / radius2 * 57.29578f / 2.0f
                }
                val arcStartAngle2 = strokeWidthOffset2 + headAngle2

                f1_2.b(drawerState, arcStartAngle2, Math.max(arcSweepDegrees2, 0.1f), arcColor, e)
                return Unit
            }
        }
    }
}
