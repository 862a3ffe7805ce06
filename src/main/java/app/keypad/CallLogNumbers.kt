package app.keypad

import android.content.Context
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

private val util: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()

/** The number in national format for [region], or the number unchanged when it can't be parsed. */
fun formatNational(number: String, region: String): String = try {
    util.format(util.parse(number, region.uppercase()), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
} catch (e: NumberParseException) {
    number
}

/** The number in E.164 form (+ and digits) for [region], or the number unchanged when it can't be parsed. */
fun formatE164(number: String, region: String): String = try {
    util.format(util.parse(number, region.uppercase()), PhoneNumberUtil.PhoneNumberFormat.E164)
} catch (e: NumberParseException) {
    number
}

/** The number's country calling code, or [default] when it can't be parsed. */
fun getCountryCodeOrDefault(default: Int, number: String, region: String): Int = try {
    util.parse(number, region.uppercase()).countryCode
} catch (e: NumberParseException) {
    default
}

/** Where the number is from, as the name of its country; null when it can't be placed. */
fun getCallerIdName(number: String, region: String): String? =
    getCountryIso(number, region)?.let { Locale("", it).displayCountry.ifEmpty { null } }

/** The lower-case ISO code of the number's country, or null when it can't be placed. */
fun getCountryIso(number: String, region: String): String? = try {
    util.getRegionCodeForNumber(util.parse(number, region.uppercase()))
        ?.takeIf { it != "ZZ" }?.lowercase()
} catch (e: NumberParseException) {
    null
}

/** The name of the country with ISO code [iso] in the language [language]. */
fun getDisplayCountry2(iso: String, language: String): String =
    Locale("", iso.uppercase()).getDisplayCountry(Locale(language))

/** The SIM card's country (lower-case ISO code), or null when there is no SIM country. */
fun getSimCountryCode(context: Context): String? =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
        ?.simCountryIso?.ifEmpty { null }
