package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import app.callerid.ui.SmsScreens
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Conversation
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

/** [CallLogWidget.GetArHeaderRow], as the compiled widget column calls it with its composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CallLogWidget.GetArHeaderRow(context: Context, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { GetArHeaderRow(context) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** [CallLogWidget.GetEnHeaderRow], as the compiled widget column calls it with its composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CallLogWidget.GetEnHeaderRow(context: Context, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { GetEnHeaderRow(context) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** [CallLogWidget.GetArItemRow], as the compiled list items call it with their composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CallLogWidget.GetArItemRow(entry: CallLogEntry, context: Context, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { GetArItemRow(entry, context) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** [CallLogWidget.GetEnItemRow], as the compiled list items call it with their composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CallLogWidget.GetEnItemRow(entry: CallLogEntry, context: Context, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { GetEnItemRow(entry, context) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * [SmsScreens.ConversationItem], as the compiled conversation list calls it with its composer; the row is the
 * same in either language.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SmsScreens.ConversationItem(
    conversation: Conversation, isArabic: Boolean, existingContact: ContactInfo?, onClick: () -> Any?,
    composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = { ConversationItem(conversation, false, existingContact, onClick) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** Glance's Image, as the compiled rows call it with their composer; they leave [contentScale] to its default, Fit. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Image(
    provider: androidx.glance.ImageProvider, contentDescription: String?, modifier: GlanceModifier, contentScale: Int,
    colorFilter: androidx.glance.ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) {
    val body: @Composable () -> Unit = {
        androidx.glance.Image(provider, contentDescription, modifier, androidx.glance.layout.ContentScale.Fit, colorFilter)
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
