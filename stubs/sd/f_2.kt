// Stands for kotlin.text's string helpers as the shrunk build names their holder (sd.f_2): o0 = isBlank.
package sd

object f_2 {
    /** CharSequence.isBlank() */
    @JvmStatic
    fun o0(text: CharSequence): Boolean = text.isBlank()
}
