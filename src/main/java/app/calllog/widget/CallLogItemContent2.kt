/*
 * Builds the Glance rows that show one call log entry in the widget, in a full layout and a
 * compact layout. Each row picks a call-type icon and tint from the entry's isIncoming, isOutgoing
 * and isMissedOrRejected checks. It shows the caller details through CallLogEntryDetails or
 * CompactCallLogEntryDetails. It attaches two click actions: the passed launchIntent on the
 * details column, and a VIEW intent that opens a WhatsApp chat for the entry's number. The
 * Column-scoped wrappers stretch a row across the full width and add a 1.5dp divider under it.
 */
package app.calllog.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.color.ColorProvider as DayNightColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider
import com.gartenia.callerid.R
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.widgets.CallLogWidget

/**
 * Call log item: WhatsApp shortcut, caller details and call-type icon,
 * followed by a divider line.
 */
@Composable
fun RowScope.CallLogItemRow(
    callLogEntry: CallLogEntry,
    launchIntent: Intent,
    appContext: Context,
    callLogWidget: CallLogWidget
) {
    val entry = callLogEntry

    // Call-type drawable
    val callTypeRes = when {
        // The checks run in this order and the first one that holds picks the icon; an entry that
        // matches none of them gets the incoming-call icon.
        entry.isIncoming() -> R.drawable.calllogs
        entry.isOutgoing() -> R.drawable.call_made
        entry.isMissedOrRejected() -> R.drawable.missed_call
        else -> R.drawable.calllogs
    }

    // Tint — red for missed/rejected, black by day and white by night otherwise
    val tintColor = if (entry.isMissedOrRejected()) {
        // The red tint depends only on isMissedOrRejected, separately from the icon choice above.
        ColorProvider(Color.Red)
    } else {
        // The launcher picks black under a light system theme and white under a dark one.
        DayNightColorProvider(day = Color.Black, night = Color.White)
    }

    val whatsAppIcon = ImageProvider(R.drawable.ic_whatsapp_square)

    // Opens a WhatsApp chat with the caller
    val whatsAppClickData = Uri.parse("https://wa.me/${entry.getPhoneNumberWithoutPlus()}")
    // The link path carries the number from getPhoneNumberWithoutPlus, so it has no leading plus
    // sign; the standard VIEW action lets the system hand the link to whichever app handles it.
    val whatsAppIntent = Intent("android.intent.action.VIEW", whatsAppClickData)
    // The click starts from a widget rather than from an activity, so the intent needs NEW_TASK;
    // CLEAR_TASK combined with it clears the target's existing task before the new activity
    // starts.
    whatsAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    val whatsAppMod = GlanceModifier.size(24.dp)
        .clickable(actionStartActivity(whatsAppIntent))
    val whatsAppTint = ColorFilter.tint(DayNightColorProvider(day = Color.Black, night = Color.White))

    Image(
        provider = whatsAppIcon,
        contentDescription = "whatsapp",
        modifier = whatsAppMod,
        colorFilter = whatsAppTint
    )

    // The weighted spacer takes all leftover width, so the WhatsApp icon stays at the start and
    // the details column and call-type icon are pushed to the end.
    Spacer(GlanceModifier.defaultWeight())

    // Caller details, opening the launch intent on click
    val textMod = GlanceModifier.padding(8.dp)
        .clickable(actionStartActivity(launchIntent))

    // Alignment.End right-aligns the detail lines; a tap anywhere in the padded column fires
    // launchIntent.
    Column(
        modifier = textMod,
        horizontalAlignment = Alignment.End
    ) {
        CallLogEntryDetails(entry, appContext, callLogWidget)
    }

    Spacer(GlanceModifier.width(6.dp))

    Image(
        provider = ImageProvider(callTypeRes),
        contentDescription = "Call Type",
        modifier = GlanceModifier.size(24.dp),
        colorFilter = ColorFilter.tint(tintColor)
    )
}

/**
 * Full-width item wrapping [CallLogItemRow], followed by a divider.
 */
@Composable
fun ColumnScope.CallLogItem(
    callLogEntry: CallLogEntry,
    launchIntent: Intent,
    appContext: Context,
    callLogWidget: CallLogWidget
) {
    // The row fills the width with 6dp padding and centres its children vertically.
    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(6.dp),
        horizontalAlignment = Alignment.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CallLogItemRow(callLogEntry, launchIntent, appContext, callLogWidget)
    }

    // Divider line
    Spacer(GlanceModifier.fillMaxWidth().height(1.5f.dp).background(ImageProvider(2131230818)))
}

/**
 * Compact call log item: call-type icon, caller details and WhatsApp shortcut.
 */
@Composable
fun RowScope.CompactCallLogItemRow(
    callLogEntry: CallLogEntry,
    launchIntent: Intent,
    appContext: Context,
    callLogWidget: CallLogWidget
) {
    val entry2 = callLogEntry
    // The icon rule is the same as in the full row; only the order changes: icon first, then
    // details, then the WhatsApp shortcut at the far end.
    val callTypeRes2 = if (entry2.isIncoming()) {
        R.drawable.calllogs
    } else if (entry2.isOutgoing()) {
        R.drawable.call_made
    } else if (entry2.isMissedOrRejected()) {
        R.drawable.missed_call
    } else {
        R.drawable.calllogs
    }
    val tintColor2 = if (entry2.isMissedOrRejected()) {
        ColorProvider(Color.Red)
    } else {
        // By day the icon is black at 80% opacity, lighter than in the full row; by night it is
        // white.
        DayNightColorProvider(day = Color.Black.copy(alpha = 0.8f), night = Color.White)
    }
    Image(
        provider = ImageProvider(callTypeRes2),
        contentDescription = "Call Type",
        modifier = GlanceModifier.size(24.dp),
        colorFilter = ColorFilter.tint(tintColor2)
    )

    // 6dp spacer
    Spacer(GlanceModifier.width(6.dp))

    val textMod2 = GlanceModifier.padding(8.dp)
        .clickable(actionStartActivity(launchIntent))

    Column(modifier = textMod2) {
        CompactCallLogEntryDetails(entry2, appContext, callLogWidget)
    }

    // This spacer fills the remaining width and pushes the WhatsApp icon to the end of the row.
    Spacer(GlanceModifier.defaultWeight())

    val whatsAppIcon2 = ImageProvider(R.drawable.ic_whatsapp_square)

    // Opens a WhatsApp chat with the caller
    val whatsAppClickData2 = Uri.parse("https://wa.me/${entry2.getPhoneNumberWithoutPlus()}")
    val whatsAppIntent2 = Intent("android.intent.action.VIEW", whatsAppClickData2)
    whatsAppIntent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    // The compact WhatsApp icon is 22dp, against 24dp in the full row.
    val whatsAppSized2 = GlanceModifier.size(22.dp)
    val whatsAppMod2 = whatsAppSized2.clickable(actionStartActivity(whatsAppIntent2))
    val whatsAppTint2 = ColorFilter.tint(DayNightColorProvider(day = Color.Black, night = Color.White))

    Image(
        provider = whatsAppIcon2,
        contentDescription = "whatsapp",
        modifier = whatsAppMod2,
        colorFilter = whatsAppTint2
    )
}

/**
 * Full-width compact item wrapping [CompactCallLogItemRow], followed by a divider.
 */
@Composable
fun ColumnScope.CompactCallLogItem(
    callLogEntry: CallLogEntry,
    launchIntent: Intent,
    appContext: Context,
    callLogWidget: CallLogWidget
) {
    // Unlike CallLogItem, this row has no padding and no horizontal alignment, so its children
    // start at the left.
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompactCallLogItemRow(callLogEntry, launchIntent, appContext, callLogWidget)
    }

    // Divider line
    Spacer(GlanceModifier.fillMaxWidth().height(1.5f.dp).background(ImageProvider(2131230818)))
}
