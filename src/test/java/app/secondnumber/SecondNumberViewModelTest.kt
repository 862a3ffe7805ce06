/*
 * Runs the second-number view model's country loading against a local fake backend that offers one
 * country. It then checks that the selected number lists exactly that country, that the success
 * message is set and that loading has ended.
 */
package app.secondnumber

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import backend.CallerIdBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecondNumberViewModelTest {
    @Test
    fun loadCountriesFillsTheCountriesNumbersCanBeBoughtIn() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.addNumberCountry("Egypt", "مصر", "EG")
        backend.useAsAppBackend()
        val repository = SecondNumberRepository(
            RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor()
        )
        val viewModel = SecondNumberViewModel(repository)

        // The backend is stopped before the assertions, so they read only the state this load left
        // in the view model; single() fails if the list holds zero or several countries.
        loadCountries(viewModel, 7, "key-7", "+201001234567", "EG", "en")
        backend.stop()

        assertEquals("EG", viewModel.selectedNumber.value!!.countries!!.single().iso_code)
        assertEquals("Countries loaded successfully", viewModel.successMessage.value)
        assertFalse(viewModel.isLoading.value)
    }
}
