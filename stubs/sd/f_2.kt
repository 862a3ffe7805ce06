// Stands for kotlin.text's string helpers as the shrunk build names their holder (sd.f_2), the ones
// the built code calls: o0 = isBlank, L0 = take, b0 = equals with ignoreCase.
package sd

object f_2 {
    /** CharSequence.isBlank() */
    @JvmStatic
    fun o0(text: CharSequence): Boolean = text.isBlank()

    /** text.take(count) */
    @JvmStatic
    fun L0(count: Int, text: String): String = text.take(count)

    /** first.equals(second, ignoreCase) */
    @JvmStatic
    fun b0(first: String, second: String, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
