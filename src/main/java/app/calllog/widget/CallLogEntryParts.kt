package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.widgets.CallLogWidget

/** The call-log widget's full (Arabic) entry details: [CallLogEntryContent] kind 2. */
@Composable
fun ColumnScope.CallLogEntryDetails(entry: CallLogEntry, context: Context, widget: CallLogWidget) {
    CallLogEntryContent(entry, context, widget, 2).invoke(this, currentComposer, 0)
}

/** The call-log widget's compact (English) entry details: [CallLogEntryContent]'s English kind. */
@Composable
fun ColumnScope.CompactCallLogEntryDetails(entry: CallLogEntry, context: Context, widget: CallLogWidget) {
    CallLogEntryContent(entry, context, widget, 5).invoke(this, currentComposer, 0)
}

/** Glance's Spacer, as the compiled rows call it with their composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Spacer(modifier: GlanceModifier, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { androidx.glance.layout.Spacer(modifier) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** [CallLogWidget.CountryFlagDisplay], as the compiled rows call it with their composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CallLogWidget.CountryFlagDisplay(context: Context, countryFlagUrl: String, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { CountryFlagDisplay(context, countryFlagUrl) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
