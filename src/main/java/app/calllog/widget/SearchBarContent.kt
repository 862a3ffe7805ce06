/*
 * Draws the search bar's leading section. It shows an icon image tinted by a day/night color, then
 * a 4 dp gap, then the details that SearchBarDetails builds from the remaining constructor values.
 * The icon uses the query text as its content description.
 */
package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.BaseModifier
import e2.f_2 as IconTint
import androidx.glance.ImageProvider as ImageRes
import app.ui.ScreenContainer
import androidx.glance.TintColorFilterParams as TintParams
import androidx.glance.color.DayNightColorProvider as DayNightColor
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxHeight
import androidx.glance.unit.ColorProvider as SizeSpec
import app.ui.graphics.Palette
import app.ui.screens.AppUtils
import app.ui.screens.ComposeHelpers
import app.ui.support2.ContainerLayout

class SearchBarContent(
    private val painter: ImageRes,
    private val query: String,
    private val titleRes: Int,
    private val context: Context,
    private val iconSize: Int,
    private val subtitleRes: Int,
    private val shape: SizeSpec,
    private val hint: String,
    private val placeholderRes: Int,
) {

        @Composable
        fun Content() {
            // The day/night provider resolves to Palette.dayTint or Palette.nightTint according to
            // the system theme, and the wrapped result is passed as the icon's color filter.
            val tint = IconTint(TintParams(DayNightColor(Palette.dayTint, Palette.nightTint)))
            // The icon fills the bar's height, and AppUtils.padAll adds padding of 8 around it.
            ScreenContainer(
                    painter = painter,
                    contentDescription = query,
                    modifier = AppUtils.padAll(GlanceModifier.fillMaxHeight(), 8),
                    colorFilter = tint
                )
                // A fixed 4 dp spacer keeps the icon apart from the details.
                ContainerLayout(width = ComposeHelpers.glanceWidth(4.dp))
                // The rest of the bar is always laid out left to right.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // Arguments are passed by position, so their order must match the
                    // SearchBarDetails constructor; query is passed again here as the third
                    // argument.
                    SearchBarDetails(
                        titleRes,
                        context,
                        query,
                        iconSize,
                        subtitleRes,
                        shape,
                        hint,
                        placeholderRes
                    ).Content()
                }
        }
}
