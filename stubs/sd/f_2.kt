// Stands for the shrunk build's merged kotlin.text string helpers (sd.f_2), the ones the widget rows call.
package sd

object f_2 {
    /** text.take(count) */
    @JvmStatic
    fun L0(count: Int, text: String): String = text.take(count)

    /** first.equals(second, ignoreCase) */
    @JvmStatic
    fun b0(first: String, second: String, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
