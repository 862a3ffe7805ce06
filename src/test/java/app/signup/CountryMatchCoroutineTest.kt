/*
 * Runs CountryMatchCoroutine directly, twice over the same two one-country lists and one
 * selected-country state, and checks which dialing code ends up selected.
 */
package app.signup

import androidx.compose.runtime.mutableStateOf
import com.gartenia.callerid.model.login.Country
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryMatchCoroutineTest {
    @Test
    fun theLoginPicksTheCountryOfTheIsoCodeElseTheFirstListed() {
        val countries = listOf(
            listOf(Country("Saudi Arabia", "السعودية", "SA", "966")),
            listOf(Country("Egypt", "مصر", "EG", "20")),
        )
        val selected = mutableStateOf<Country?>(null)

        CountryMatchCoroutine("eg", countries, selected, mutableStateOf(null)).run()
        assertEquals("20", selected.value?.dialingCode)
        // No country has the code zz, so the selection moves from Egypt back to the first listed
        // entry, and the dialing code 966 is expected.
        CountryMatchCoroutine("zz", countries, selected, mutableStateOf(null)).run()
        assertEquals("966", selected.value?.dialingCode)
    }
}
