package app.ui.screens

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

/** The same padding of [padding] dp on every side of a widget element. */
fun GlanceModifier.padAll(padding: Int): GlanceModifier = padding(padding.dp)
