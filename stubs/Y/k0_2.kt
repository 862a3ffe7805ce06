// Stands for androidx.compose.material3.ColorScheme as the shrunk build names it (Y.k0_2): its colors
// read by letter, as packed color values.
package Y

import androidx.compose.material3.ColorScheme

class k0_2(val scheme: ColorScheme) {
    /** primary */
    val a: Long get() = scheme.primary.value.toLong()

    /** onPrimary */
    fun b(): Long = scheme.onPrimary.value.toLong()

    /** background */
    val n: Long get() = scheme.background.value.toLong()

    /** onBackground */
    val o: Long get() = scheme.onBackground.value.toLong()

    /** surface */
    val p: Long get() = scheme.surface.value.toLong()
}
