/*
 * Density that routes dp and sp conversions through the given FontScaleConverter rather than
 * through fontScale.
 */
package ui.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

/**
 * A [Density] whose [FontScaleConverter] controls conversions to and from [Sp].
 */
public data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    public val converter: FontScaleConverter,
) : Density {
    /**
     * Pixels are divided by density to get dp, and the converter then maps dp to sp.
     */
    override fun Float.toSp(): TextUnit = (converter.convertDpToSp(this / density)).sp
    /**
     * Any unit other than sp throws IllegalStateException. The sp value is converted to dp, then
     * multiplied by density.
     */
    override fun TextUnit.toPx(): Float =
        converter.convertSpToDp(
            if (this.isSp) {
                this.value
            } else {
                error("Only Sp can convert to Px")
            },
        ) * density
}
