package app.ui.cache

import android.content.res.Resources

/** Pairs a theme with a resource id. */
data class ThemeKey(
    val theme: Resources.Theme,
    val resourceId: Int
) {
    /**
     * Prints "Key" rather than ThemeKey, while equality still uses both fields.
     */
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
