/*
 * Checks that ActionThunk makes LorviTecViewModel reload the guide's business categories from a
 * local CallerIdBackend that offers one category, Pharmacies, for EG. The Arabic-Egypt resource
 * qualifiers and default locale line up with the EG country the category is registered under. The
 * load finishes off the calling thread, so the test polls before checking the result.
 */
package app.callerid.ui

import android.os.Looper
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.lorvitec.data.LorviTecRepository
import app.lorvitec.data.LorviTecViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.model.lorviTec.Category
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
class ActionThunkTest {
    @Test
    fun retryReloadsTheGuidesCategories() {
        val backend = CallerIdBackend().start()
        backend.addBusinessCategory("EG", "Pharmacies")
        backend.useAsAppBackend()
        Locale.setDefault(Locale("ar", "EG"))
        val viewModel = LorviTecViewModel(
            LorviTecRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )

        ActionThunk(viewModel, 2).invoke()
        // Stops once loading is over and categories have arrived, or after 30 seconds of wall
        // clock, draining the main looper on each pass so posted results are applied.
        val deadline = java.time.Instant.now().plusSeconds(30)
        while ((viewModel.loading.value || viewModel.categories.value.isEmpty()) && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        backend.stop()

        assertEquals(listOf("Pharmacies"), viewModel.categories.value.map { (it as Category).name })
    }
}
