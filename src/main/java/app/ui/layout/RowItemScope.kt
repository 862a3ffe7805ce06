package app.ui.layout

import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

/** A widget row's scope. */
typealias RowItemScope = RowScope

/** [modifier] taking the row's free width. */
fun RowScope.weighted(modifier: GlanceModifier): GlanceModifier = modifier.defaultWeight()
