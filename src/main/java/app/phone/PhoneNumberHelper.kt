package app.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Phone-number parsing for the dialer and the call-log lookup, on libphonenumber. [region] is an
 * ISO country code such as "EG"; numbers that can't be parsed count as invalid.
 */
object PhoneNumberHelper {
    private val util: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()

    /** The number in E.164 ("+201001234567"), or the input unchanged when it can't be parsed. */
    @JvmStatic
    fun normalizeNumber(number: String, region: String): String = try {
        util.format(util.parse(number, region.uppercase()), PhoneNumberUtil.PhoneNumberFormat.E164)
    } catch (e: NumberParseException) {
        number
    }

    /** The region the number belongs to, or null when it can't be parsed or has none. */
    @JvmStatic
    fun getRegionCode(number: String, region: String): String? = try {
        util.getRegionCodeForNumber(util.parse(number, region.uppercase()))
    } catch (e: NumberParseException) {
        null
    }

    @JvmStatic
    fun isValidNumber(number: String, region: String): Boolean = try {
        util.isValidNumber(util.parse(number, region.uppercase()))
    } catch (e: NumberParseException) {
        false
    }

    /** The number as dialed from [region]: E.164 for numbers of other regions, else national digits. */
    @JvmStatic
    fun formatForDialing(number: String, region: String): String = try {
        util.formatNumberForMobileDialing(util.parse(number, region.uppercase()), region.uppercase(), false)
            .ifEmpty { number }
    } catch (e: NumberParseException) {
        number
    }

    @JvmStatic
    fun isValid(number: String, region: String): Boolean = isValidNumber(number, region)

    @JvmStatic
    fun normalize(number: String, region: String): String = normalizeNumber(number, region)
}
