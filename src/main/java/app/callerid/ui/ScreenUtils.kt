package app.callerid.ui

object ScreenUtils {
    @JvmStatic
    fun hasNonDigits(text: String): Boolean = text.any { !it.isDigit() }
}
