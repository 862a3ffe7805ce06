package app.callerid.text

/** Joins texts as the compiled code's string concatenation does. */
object TextJoin {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
