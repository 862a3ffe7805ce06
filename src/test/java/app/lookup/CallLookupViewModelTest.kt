/*
 * Applies Arabic through CallLookupViewModel.applyLanguage, using the language repository from the
 * app's component. It then checks both the view model's current language and the locale of the
 * app's resources.
 */
package app.lookup

import android.os.Looper
import app.di2.AppComponent
import app.text.LanguageRepository
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.data.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallLookupViewModelTest {
    @Test
    fun applyingArabicSwitchesTheAppLocale() {
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val viewModel = CallLookupViewModel(component.languageRepository.get() as LanguageRepository)

        viewModel.applyLanguage(Language("العربية", "ar", 0), app, app.resources)
        // Idling the main looper runs any work posted by applyLanguage before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ar", viewModel.e.value!!.code)
        assertEquals("ar", app.resources.configuration.locales[0].language)
    }
}
