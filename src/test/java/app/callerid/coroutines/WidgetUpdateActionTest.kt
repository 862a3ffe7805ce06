/*
 * Checks that WidgetUpdateAction, given a chosen language, sends the two widget refresh broadcasts
 * in order and switches the app's resources to that language's locale.
 */
package app.callerid.coroutines

import android.os.Looper
import app.di2.AppComponent
import app.lookup.CallLookupViewModel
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
class WidgetUpdateActionTest {
    @Test
    fun choosingALanguageRefreshesTheWidgetsAndSwitchesTheLocale() {
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val languages = CallLookupViewModel((app.generatedComponent() as AppComponent).languageRepository.get() as LanguageRepository)

        WidgetUpdateAction(app, languages, app.resources, 0).invoke(Language("English", "en", 0))
        // Drains the main looper so work the action posted there has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Order matters: the general widget update is expected before the search widget update.
        assertEquals(listOf("ACTION_UPDATE_WIDGET", "ACTION_UPDATE_SEARCH_WIDGET"), shadowOf(app).broadcastIntents.map { it.action })
        assertEquals("en", app.resources.configuration.locales[0].language)
    }
}
