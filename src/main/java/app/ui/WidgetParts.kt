package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider

/** The empty widget modifier the widget rows build on. */
val BaseModifier: GlanceModifier = GlanceModifier

/** A drawable resource for a widget image. */
fun ImageRes(id: Int): ImageProvider = ImageProvider(id)

/** A widget image: [painter] with its description, over [modifier], tinted by [colorFilter] when given. */
@Composable
fun ScreenContainer(
    painter: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier = GlanceModifier,
    colorFilter: ColorFilter? = null,
) {
    Image(painter, contentDescription, modifier, colorFilter = colorFilter)
}

/** Text sizes of the widget rows. */
object TextSizes {
    fun sp(size: Int): TextUnit = size.sp
}
