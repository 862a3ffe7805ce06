/*
 * Renders a home-screen call-log widget with Glance: provideGlance hands the content to
 * CallLogWidgetBody, and the composables here build the pieces that the body and its helpers call
 * back into. CallLogWidgetContent checks the localized header for characters in a set of Unicode
 * ranges and passes the result down. The Ar and En header rows open a view link from their search
 * icon, and the item rows start MainActivity with the caller's number as processed text.
 * CountryFlagDisplay keeps a 20 dp slot that shows a spacer until the flag bitmap arrives.
 */
package com.gartenia.callerid.widgets

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.calllog.widget.CallLogColumnContent
import app.calllog.widget.CallLogItem
import app.calllog.widget.CallLogWidgetBody
import app.calllog.widget.CompactCallLogItem
import app.functions.CountryFlag
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.R
import com.gartenia.callerid.data.CallLogEntry
import java.util.regex.Pattern

@Keep
class CallLogWidget : GlanceAppWidget() {

    companion object {
        /** CountryFlagDisplay's flag callback as a state setter (StateSetter kind 0): the loaded bitmap is stored. */
        fun onCountryFlagLoaded(state: androidx.compose.runtime.MutableState<Any?>, it: Bitmap) {
            state.value = it
        }
    }

    @Composable
    fun CallLogWidgetContent(callLogs: List<CallLogEntry>) {

        val context = LocalContext.current

        // The string resolves in the device's current locale, so the check below follows the
        // language in use.
        val headerText = context.getString(R.string.call_log_history)
        // The pattern is compiled on every composition, and find() is true if the header holds at
        // least one character from any range: a character at U+0645 falls in the first range and
        // gives true, while an all-Latin header gives false.
        val arabicPattern = Pattern.compile("[\u0600-\u06ff\u0750-\u077f\u08a0-\u08ff\ufb50-\ufdff\ufe70-\ufeff]+")
        val arHdr = arabicPattern.matcher(headerText).find()

        Column(
            GlanceModifier.fillMaxSize()
                .background(ImageProvider(R.drawable.widget_background))
                .padding(8.dp),
        ) {
            // The header in the hint's language over the scrolling list of rows; an empty list shows only the header.
            CallLogColumnContent(context, this@CallLogWidget, callLogs, arHdr).invoke(this, currentComposer, 0)
        }
    }

    @Composable
    fun CountryFlagDisplay(context: Context, countryFlagUrl: String) {
        // remember keeps the bitmap across recompositions, and because it starts null the first
        // frames show the spacer.
        var flagBitmap by remember { mutableStateOf<Bitmap?>(null) }

        // Load Bitmap
        CountryFlag(countryFlagUrl, context) { bitmap ->
            flagBitmap = bitmap
        }

        // Render Image

        flagBitmap?.let {
            // Both branches take 20 dp, so the row does not shift when the flag loads.
            Image(
                provider = ImageProvider(it),
                contentDescription = "Country Flag",
                modifier = GlanceModifier.size(20.dp)
            )
        } ?: Spacer(
            GlanceModifier
                .size(20.dp)
        )
    }

    @Composable
    public fun GetArHeaderRow(context: Context) {

        // NEW_TASK together with CLEAR_TASK starts the opened activity in a fresh task and clears
        // any activities already in that task.
        val searchStringIntent = Intent(Intent.ACTION_VIEW, "https://links.example/search".toUri()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        Row(
            GlanceModifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title Text
            Text(
                context.getString(R.string.call_log_history),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = ColorProvider(Color(0xFFBBBBBB))
                )
            )

            // The weighted spacer takes the leftover width, so the icon stays at the end however
            // long the title is.
            Spacer(GlanceModifier.defaultWeight())

            // Search Icon
            Image(
                provider = ImageProvider(R.drawable.menologo),
                contentDescription = "Search Icon",
                modifier = GlanceModifier.size(20.dp).clickable(
                    actionStartActivity(searchStringIntent)
                )
            )
        }
    }

    @Composable
    public fun GetArItemRow(entry: CallLogEntry, context: Context) {

        // Each item click opens the app sending the number
        val searchStringIntent = Intent(context, MainActivity::class.java).apply {
            // ACTION_PROCESS_TEXT with the text/plain type hands MainActivity the number in the
            // form used for selected text.
            action = Intent.ACTION_PROCESS_TEXT
            // Adds exactly one leading '+' to the returned value. For example, "441234" becomes
            // "+441234".
            putExtra(Intent.EXTRA_PROCESS_TEXT, "+"+entry.getPhoneNumberWithoutPlus())
            type = "text/plain"
        }

        // The full row: WhatsApp, the caller's details (which open the app with the number) and the call's type.
        Column(GlanceModifier.fillMaxWidth()) {
            CallLogItem(entry, searchStringIntent, context, this@CallLogWidget)
        }
    }


    /**
     * Same layout and search link as GetArHeaderRow, with the title passed by named argument.
     */
    @Composable
    public fun GetEnHeaderRow(context: Context) {

        val searchStringIntent = Intent(Intent.ACTION_VIEW, "https://links.example/search".toUri()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        Row(
            GlanceModifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Start-aligned Title
            Text(
                text = context.getString(R.string.call_log_history),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = ColorProvider(Color(0xFFBBBBBB))
                )
            )

            // Flexible space to push the icon to the end
            Spacer(GlanceModifier.defaultWeight())

            // End-aligned Icon
            Image(
                provider = ImageProvider(R.drawable.menologo),
                contentDescription = "Search Icon",
                modifier = GlanceModifier.size(20.dp)
                    .clickable(actionStartActivity(searchStringIntent))
            )
        }
    }

    /**
     * Builds the same process-text intent as GetArItemRow but lays the entry out with
     * CompactCallLogItem.
     */
    @Composable
    public fun GetEnItemRow(entry: CallLogEntry, context: Context) {

        // Each item click opens the app sending the number
        val searchStringIntent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_PROCESS_TEXT
            // The number comes back without its plus sign and one '+' is put in front, so
            // "15551234" is sent as "+15551234".
            putExtra(Intent.EXTRA_PROCESS_TEXT, "+"+entry.getPhoneNumberWithoutPlus())
            type = "text/plain"
        }

        // The compact row: the call's type, the caller's details (which open the app with the number) and WhatsApp.
        Column(GlanceModifier.fillMaxWidth()) {
            CompactCallLogItem(entry, searchStringIntent, context, this@CallLogWidget)
        }
    }


    /**
     * Glance calls this to build the widget, and provideContent keeps the composition running so
     * that later state changes recompose it.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            CallLogWidgetBody(context, this@CallLogWidget)
        }
    }
}
