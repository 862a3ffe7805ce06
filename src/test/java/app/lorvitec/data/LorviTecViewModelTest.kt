/*
 * Loads the guide's categories and then one business, against a local backend holding one EG and
 * one SA category. The ar-rEG qualifier and the default locale set in the test both point at
 * Egypt, and only the EG category, Restaurants, is expected.
 */
package app.lorvitec.data

import android.os.Looper
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import backend.CallerIdBackend
import com.gartenia.callerid.model.lorviTec.Category
import com.gartenia.callerid.model.lorviTec.Entity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ar-rEG")
class LorviTecViewModelTest {
    @Test
    fun loadShowsTheCountrysCategoriesAndABusinessOpens() = runBlocking {
        val backend = CallerIdBackend().start()
        val restaurants = backend.addBusinessCategory("EG", "Restaurants")
        backend.addBusinessCategory("SA", "Hotels")
        val grill = backend.addBusiness(restaurants, "Nile Grill", 4, mapOf("address" to "Cairo"))
        backend.useAsAppBackend()
        Locale.setDefault(Locale("ar", "EG"))
        val viewModel = LorviTecViewModel(
            LorviTecRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )

        viewModel.load()
        // load() returns before the data arrives. The loop idles the main looper until loading
        // turns false or 30 seconds pass, sleeping 20 ms between rounds.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (viewModel.loading.value && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The business handed over is the one addBusiness returned, so its description map must
        // carry the Cairo address.
        loadEntityCoroutine(viewModel, grill, 0, "", "", "")
        backend.stop()

        assertEquals(listOf("Restaurants"), viewModel.categories.value.map { (it as Category).name })
        assertEquals("Cairo", (viewModel.entity.value as Entity).description!!["address"])
    }
}
