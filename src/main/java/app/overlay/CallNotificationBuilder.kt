/*
 * Posts a high-importance call notification once a large-icon bitmap is ready. It picks Arabic or
 * English texts and the country name, names the caller from the contact or else the current search
 * result, and adds a "View Details" action. That action opens MainActivity with the number as
 * PROCESS_TEXT. Nothing is posted when the country name or the caller name is null, or when
 * notification permission is not granted. Every path returns Unit.
 */
package app.overlay

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.gartenia.callerid.MainActivity
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.model.search.SearchByNumberResponse

class CallNotificationBuilder(
    val isArabic: Boolean,
    val country: Country,
    val contact: Contact?,
    val searchResult: MutableState<SearchByNumberResponse>,
    val context: Context,
    val isIncoming: Boolean,
    val phoneNumber: String,
) : Function1<Any?, Any?> {
    /**
     * Expects a Bitmap; any other argument fails the cast before anything is posted.
     */
    override operator fun invoke(iconBitmap: Any?): Any? {
        val bitmap = iconBitmap as Bitmap
        val localizedCountry = if (isArabic) country.nameAr else country.nameEn
        if (localizedCountry != null) {
            // The contact's name wins. The search result is read from its state at the moment of
            // the call, so a later update does not change this notification.
            val displayName = contact?.primary_name ?: searchResult.value.primary_name
            if (displayName != null) {
                // The body text is chosen through this label. For example, `isIncoming` false
                // selects "Call to <country>" plus the number on a second line.
                val source = if (isIncoming) "incoming" else "outgoing"
                val incomingText =
                    if (isArabic) {
                        "اتصال وارد من $localizedCountry\n$phoneNumber"
                    } else {
                        "Call from $localizedCountry\n$phoneNumber"
                    }
                val outgoingText =
                    if (isArabic) {
                        "اتصال إلى $localizedCountry\n$phoneNumber"
                    } else {
                        "Call to $localizedCountry\n$phoneNumber"
                    }
                // On Android, creating a channel whose id already exists keeps the user's settings
                // for it, so this runs on every notification.
                val ch =
                    NotificationChannel(
                            "call_notifications",
                            "Call Notifications",
                            NotificationManager.IMPORTANCE_HIGH,
                        )
                        .apply { description = "Notifications for incoming and outgoing calls" }
                (context.getSystemService("notification") as NotificationManager)
                    .createNotificationChannel(ch)
                // The current time in milliseconds, truncated to its low 32 bits, is the
                // notification id, so it may be negative. Two notifications posted in the same
                // millisecond share an id, and the second replaces the first.
                val id = System.currentTimeMillis().toInt()
                // Priority 1 is NotificationCompat's high priority, which applies where channels
                // do not. Auto-cancel removes the notification when it is tapped.
                val builder =
                    NotificationCompat.Builder(context, "call_notifications")
                        .setSmallIcon(R.drawable.call_notification_icon_calls)
                        .setColor(ContextCompat.getColor(context, R.color.call_notification_accent))
                        .setLargeIcon(bitmap)
                        .setContentTitle(displayName)
                        .setContentText(
                            when (source) {
                                "incoming" -> incomingText
                                "outgoing" -> outgoingText
                                else -> ""
                            },
                        )
                        .setPriority(1)
                        .setAutoCancel(true)
                val intent =
                    Intent(context, MainActivity::class.java).apply {
                        setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        )
                        // `setFlags` replaces all flags, so `NEW_TASK` has to be added afterwards.
                        // It is needed to start an activity from a non-activity context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        action = "android.intent.action.PROCESS_TEXT"
                        putExtra("android.intent.extra.PROCESS_TEXT", phoneNumber)
                    }
                // The notification id as request code gives each notification its own
                // PendingIntent, so its extra keeps this call's number.
                val pi =
                    PendingIntent.getActivity(
                        context,
                        id,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                val viewDetails = if (isArabic) "عرض التفاصيل" else "View Details"
                builder.addAction(
                    NotificationCompat.Action(R.drawable.view_details_calls, viewDetails, pi),
                )
                val nm = NotificationManagerCompat.from(context)
                // A result of 0 is PERMISSION_GRANTED. Otherwise the notification is built but
                // never shown.
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    nm.notify(id, builder.build())
                }
            }
        }
        return Unit
    }
}
