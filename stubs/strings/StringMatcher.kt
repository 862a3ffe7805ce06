// Stands for kotlin.text's CharSequence.contains(other, ignoreCase), by the readable name
// app/callerid/contact/ContactSearchContent.kt calls it.
package strings

object StringMatcher {
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
