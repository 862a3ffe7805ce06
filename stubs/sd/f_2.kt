// Stands for the shrunk build's merged kotlin.text string helpers (sd.f_2), the one the widget rows call.
package sd

object f_2 {
    /** text.take(count) */
    @JvmStatic
    fun L0(count: Int, text: String): String = text.take(count)
}
