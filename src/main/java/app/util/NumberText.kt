/*
 * Formats an available number for display and copies text to the clipboard. It also offers text
 * through the system share chooser.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.gartenia.callerid.model.secondnumber.AvailableNumber
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The number in international format as read in its country; the bare number when it can't be read. */
fun formatAvailableNumber(number: AvailableNumber): String {
    // A null number is parsed as an empty string, so the result can only be the fallback.
    val raw = number.number ?: ""
    return try {
        val util = PhoneNumberUtil.getInstance()
        // The region is upper-cased for libphonenumber, so "kw" becomes "KW". A number starting
        // with "+" is read by its own country code.
        util.format(util.parse(raw, (number.country ?: "").uppercase()), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: NumberParseException) {
        // Only parse failures are caught, and they return the number exactly as stored.
        raw
    }
}

fun copyText(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("", text))
}

fun shareText(context: Context, text: String, title: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
    context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
