/*
 * Converts packed colors from one RGB space to another. The constructor folds both spaces'
 * matrices, plus a Bradford adaptation when the white points differ, into one 3×3 matrix.
 * transform then decodes each color, linearizes it, multiplies it by that matrix and re-encodes it
 * for the target.
 */
package colorspace

import color.ColorConversion
import color.ColorLong

/**
 * Connects two RGB color spaces. When their white points differ, both sides
 * are adapted through the D50 white point.
 */
class AdaptedColorSpace(
    val source: RgbColorSpace,
    val target: RgbColorSpace
) : ColorConnector(
    target,
    source,
    target,
    null,
) {
    // Matrix taking linear source components to linear target components
    val adaptationMatrix: FloatArray

    init {
        val dstWhitePoint = target.whitePoint
        val srcWhitePoint = source.whitePoint
        var sourceTransform = source.transform
        var targetInverseTransform = target.inverseTransform
        // With equal white points, the target's inverse times the source transform maps linear
        // source RGB through XYZ straight to linear target RGB.
        val adaptation = if (ChromaticAdaptation.isSameWhitePoint(srcWhitePoint, dstWhitePoint)) {
            ChromaticAdaptation.multiply(
                targetInverseTransform,
                sourceTransform
            )
        } else {
            val srcXYZ = srcWhitePoint.toXyz()
            val dstXYZ = dstWhitePoint.toXyz()
            val method = ChromaticAdaptationMethods.BRADFORD.matrix
            // Each side whose white point is not already D50 is adapted to D50, so both matrices
            // meet in the same XYZ. A side already at D50 keeps its matrix.
            if (!ChromaticAdaptation.isSameWhitePoint(
                    srcWhitePoint,
                    ChromaticAdaptation.D50_WHITE_POINT,
                )
            ) {
                // copyOf(3) hands adapt a fresh three-value copy of D50_XYZ rather than the shared
                // array.
                sourceTransform = ChromaticAdaptation.multiply(
                    ChromaticAdaptation.adapt(
                        method,
                        srcXYZ,
                        ChromaticAdaptation.D50_XYZ.copyOf(3),
                    ),
                    sourceTransform,
                )
            }
            if (!ChromaticAdaptation.isSameWhitePoint(
                    dstWhitePoint,
                    ChromaticAdaptation.D50_WHITE_POINT,
                )
            ) {
                // The target's forward matrix is adapted to D50 and then inverted, giving a map
                // from D50 XYZ to linear target RGB.
                targetInverseTransform = ChromaticAdaptation.invert(
                    ChromaticAdaptation.multiply(
                        ChromaticAdaptation.adapt(
                            method,
                            dstXYZ,
                            ChromaticAdaptation.D50_XYZ.copyOf(3),
                        ),
                        target.transform,
                    )
                )
            }
            ChromaticAdaptation.multiply(
                targetInverseTransform,
                sourceTransform
            )
        }
        adaptationMatrix = adaptation
    }

    /**
     * Alpha is carried through unchanged, and only the three color channels are converted.
     */
    override fun transform(l: Long): Long {
        val r = ColorLong.red(l)
        val g = ColorLong.green(l)
        val b = ColorLong.blue(l)
        val a = ColorLong.alpha(l)
        val toLinear = source.toLinear
        var vr: Float = toLinear.apply(r.toDouble()).toFloat()
        var vg: Float = toLinear.apply(g.toDouble()).toFloat()
        var vb: Float = toLinear.apply(b.toDouble()).toFloat()

        // Linear source components to linear target components
        val mr = adaptationMatrix[0] * vr + adaptationMatrix[3] * vg + adaptationMatrix[6] * vb
        // The matrix is read column-major, so indices 0, 3 and 6 form the first row. With the
        // identity matrix (1 at indices 0, 4 and 8), mr, mg and mb equal vr, vg and vb, and only
        // the two transfer functions change the color.
        val mg = adaptationMatrix[1] * vr + adaptationMatrix[4] * vg + adaptationMatrix[7] * vb
        val mb = adaptationMatrix[2] * vr + adaptationMatrix[5] * vg + adaptationMatrix[8] * vb
        val fromLinear = target.fromLinear
        vr = fromLinear.apply(mr.toDouble()).toFloat()
        vg = fromLinear.apply(mg.toDouble()).toFloat()
        vb = fromLinear.apply(mb.toDouble()).toFloat()
        return ColorConversion.pack(vr, vg, vb, a, target)
    }
}
