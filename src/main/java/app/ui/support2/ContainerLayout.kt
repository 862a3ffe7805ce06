package app.ui.support2

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer

/** An empty widget gap of [width]. */
@Composable
fun ContainerLayout(width: GlanceModifier) {
    Spacer(width)
}
