/*
 * Exposes the Glance theme's primary colour, which can only be read inside a composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import androidx.glance.unit.ColorProvider

/** The widget theme's colours (GlanceTheme's). */
object Theme {
    val primary: ColorProvider
        @Composable get() = GlanceTheme.colors.primary
}
