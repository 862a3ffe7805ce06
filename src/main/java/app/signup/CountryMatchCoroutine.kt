/*
 * Looks up isoCode in the grouped country lists, ignoring case, and writes the match into
 * selectedCountry. With no match it writes the first country of all groups, or null if every group
 * is empty.
 */
package app.signup

import androidx.compose.runtime.MutableState
import com.gartenia.callerid.model.login.Country
import java.util.Locale

class CountryMatchCoroutine(
    val isoCode: String?,
    val countries: List<List<Country>>,
    val selectedCountry: MutableState<Country?>,
    val errorSignal: MutableState<Any?>
) {
    fun run() {
        if (isoCode != null) {
            // Locale.ROOT keeps upper-casing independent of the device language.
            val upper = isoCode.uppercase(Locale.ROOT)
            val match = countries.asSequence().flatMap { it }.firstOrNull {
                it.isoCode?.uppercase(Locale.ROOT) == upper
            }
            selectedCountry.value = match ?: countries.asSequence().flatMap { it }.firstOrNull()
        } else {
            if (errorSignal.value != null) throw ClassCastException()
        }
    }
}
