package widgets

/** What a dropdown's picked entry is handed to, besides its select callback. */
fun interface DropdownTarget {
    fun picked(label: String, value: String)
}
