// Stands for a merged holder R8 made of library statics (d9.d0_2): S = a size in dp (Dp(value)).
package d9

object d0_2 {
    /** Dp(value) */
    @JvmStatic
    fun S(value: Float): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(value)
}
