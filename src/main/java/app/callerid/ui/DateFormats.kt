package app.callerid.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** A server `created_at` ("yyyy-MM-dd HH:mm:ss") as the call log shows it; unparsable text is shown as it is. */
object DateFormats {

    fun formatTime(createdAt: String, locale: Locale?): String = reformat(createdAt, "hh:mm a", locale)

    fun formatDate(createdAt: String, locale: Locale?): String = reformat(createdAt, "dd MMM yyyy, hh:mm a", locale)

    fun formatDay(createdAt: String, locale: Locale?): String = reformat(createdAt, "dd MMM yyyy", locale)

    private fun reformat(createdAt: String, pattern: String, locale: Locale?): String = try {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt)
        if (date == null) createdAt else SimpleDateFormat(pattern, locale ?: Locale.getDefault()).format(date)
    } catch (e: ParseException) {
        createdAt
    }
}
