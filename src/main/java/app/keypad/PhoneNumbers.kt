package app.keypad

import androidx.compose.runtime.MutableState
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

fun MutableState<Boolean>.readEnabled(): Boolean = value

/** The national number of [number] as read in [isoCode]'s region; its digits alone when it can't be read. */
fun getDigitsOnly(number: String, isoCode: String): String =
    try {
        PhoneNumberUtil.getInstance().parse(number, isoCode.uppercase()).nationalNumber.toString()
    } catch (e: NumberParseException) {
        number.filter { it.isDigit() }
    }

/** The country calling code followed by the national number; [number] unchanged when it can't be read. */
fun getCountryCodeAndNationalNumber(number: String, regionCode: String): String =
    try {
        val parsed = PhoneNumberUtil.getInstance().parse(number, regionCode.uppercase())
        "${parsed.countryCode}${parsed.nationalNumber}"
    } catch (e: NumberParseException) {
        number
    }

/** [number]'s national significant number in [regionCode]'s region ("050 123 4567" in SA gives "501234567"); [number] unchanged when it can't be read. */
fun formatNumberForRegion(number: String, regionCode: String): String =
    try {
        PhoneNumberUtil.getInstance().getNationalSignificantNumber(PhoneNumberUtil.getInstance().parse(number, regionCode.uppercase()))
    } catch (e: NumberParseException) {
        number
    }
