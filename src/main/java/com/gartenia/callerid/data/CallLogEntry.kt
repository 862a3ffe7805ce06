package com.gartenia.callerid.data

import android.provider.CallLog
import app.keypad.formatE164
import com.gartenia.callerid.model.login.Country
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One row of the device call log as the call-log widget shows it. [type] is a
 * CallLog.Calls type; [callDuration] is in seconds.
 */
data class CallLogEntry(
    val type: Int,
    val callerName: String?,
    val phoneNumber: String,
    val callDate: Date,
    val callDuration: Int,
    val country: Country,
    val phoneNumberFormatted: String?,
    val callerIdName: String?,
    val countryIso: String?
) {
    /** For example "10:15". */
    val formattedTime: String
        get() = SimpleDateFormat("HH:mm", Locale.getDefault()).format(callDate)

    /** For example "Mon". */
    val dayOfWeek: String
        get() = SimpleDateFormat("EEE", Locale.getDefault()).format(callDate)

    fun isIncoming(): Boolean = type == CallLog.Calls.INCOMING_TYPE

    fun isOutgoing(): Boolean = type == CallLog.Calls.OUTGOING_TYPE

    fun isMissedOrRejected(): Boolean =
        type == CallLog.Calls.MISSED_TYPE || type == CallLog.Calls.REJECTED_TYPE

    /** The number in international form without "+": a number dialled in national form (01112223334) takes its country's code. */
    fun getPhoneNumberWithoutPlus(): String = formatE164(phoneNumber, country.isoCode.orEmpty()).removePrefix("+")

    /** The number without "+" and the country's dialing code, or null when it doesn't start with them. */
    fun getPhoneWithoutDialingCode(): String? {
        val dialingCode = country.dialingCode?.removePrefix("+") ?: return null
        val digits = getPhoneNumberWithoutPlus()
        return if (dialingCode.isNotEmpty() && digits.startsWith(dialingCode)) digits.removePrefix(dialingCode) else null
    }
}
