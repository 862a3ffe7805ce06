package app.callerid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyColumn

/** A widget's scrolling list: a Glance LazyColumn that [content] fills, as the compiled widget column calls it with its composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SectionBody(modifier: GlanceModifier, content: (Any?) -> Any?, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { LazyColumn(modifier) { content(this) } }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
