// Stands for androidx.compose.ui.graphics.Color and its companion by the names
// app/callerid/contact/SearchResultsContent.java calls them, colors as packed longs: Color.Transparent,
// Color.Unspecified, Color.copyWithAlpha (Color.copy(alpha)) and ColorCompanion.fromLong (Color(argb)).
package graphics

object Color {
    @JvmField val Transparent: Long = u0.u_2.k
    @JvmField val Unspecified: Long = u0.u_2.l

    @JvmStatic
    fun copyWithAlpha(color: Long, alpha: Float): Long = u0.u_2.b(color, alpha)
}

object ColorCompanion {
    @JvmStatic
    fun fromLong(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
