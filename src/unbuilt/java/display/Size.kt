/*
 * Pairs a width and height; DEFAULT uses DefaultSizeValue for both sides.
 */
package display

import Vd.d_2

public data class Size(val width: d_2, val height: d_2) {
    public companion object {
        @JvmField
        public val DEFAULT: Size = Size(DefaultSizeValue, DefaultSizeValue)
    }
}
