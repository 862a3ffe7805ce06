/*
 * Checks that SecondNumberFetchCoroutine loads number costs for the country held in its country
 * state. EG and KW get different costs. The coroutine is given "KW" as a plain argument but Egypt
 * as its country state.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import backend.CallerIdBackend
import com.gartenia.callerid.model.login.Country
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SecondNumberFetchCoroutineTest {
    @Test
    fun theCostsOfTheChosenCountryLoad() {
        val backend = CallerIdBackend().start()
        backend.setNumberCosts("EG", 1, 3, 1, 2, 5)
        backend.setNumberCosts("KW", 2, 6, 2, 4, 9)
        backend.useAsAppBackend()
        val viewModel = secondNumberViewModel()

        SecondNumberFetchCoroutine(viewModel, Locale("en"), "KW", mutableStateOf(user7),
            mutableStateOf(Country("Egypt", "مصر", "EG", "20")), null).invoke(GlobalScope, null)
        idleUntil { viewModel.numberDetails.value != null }
        backend.stop()

        // 3 and 5 are the EG row's values, so the costs follow the Egypt country state and not the
        // KW argument.
        assertEquals(3, viewModel.numberDetails.value!!.outbound_call_cost)
        assertEquals(5, viewModel.numberDetails.value!!.recording_cost)
    }
}
