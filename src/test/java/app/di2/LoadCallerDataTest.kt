/*
 * Checks two start-up paths under Robolectric. First, loadCallerData reads the user JSON stored in
 * the user repository's preferences into the activity model's user view model. Second, a language
 * saved in the language repository's data store becomes the app's locale at the next start,
 * against a local CallerIdBackend that the test stops at its end.
 */
package app.di2

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.text.LanguageRepository
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.startApp
import app.ui.numbers.UserRepository
import com.gartenia.callerid.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LoadCallerDataTest {
    /** The applied language is the JVM's default locale: later tests start from the configured one. */
    @After
    fun restoreLocale() = Locale.setDefault(RuntimeEnvironment.getApplication().resources.configuration.locales[0])

    @Test
    fun startLoadsStoredUserIntoActivityModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = activity.model
        val repository = model.component.userRepository.get() as UserRepository
        // commit() writes synchronously, so the record is in place before loadCallerData reads it.
        // The user_data key and the user_id and primary_phone fields are the ones the asserts read
        // back.
        repository.preferences.edit().putString("user_data", """{"user_id":42,"primary_phone":"+15550100"}""").commit()

        // runBlocking holds the test thread until the suspending load returns, so the live data is
        // set before the asserts read it.
        runBlocking { loadCallerData(model, activity, activity, mutableStateOf("")) }

        assertEquals(42, model.userViewModel.getUserLiveData().value?.user_id)
        assertEquals("+15550100", model.userViewModel.getUserLiveData().value?.primary_phone)
    }

    @Test
    fun theLanguageChosenLastIsAppliedAtTheNextStart() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        // The choice is written before the app starts, so the start reads it as the stored
        // language. edit suspends, which is why runBlocking is needed.
        runBlocking { (component.languageRepository.get() as LanguageRepository).dataStore.edit { it[stringPreferencesKey("language")] = "ar" } }

        val activity = startApp(signedInUser())
        // The language arrives after start, so the test polls for ar before reading the resources'
        // locale.
        waitFor { activity.model.callLookupViewModel.e.value?.code == "ar" }

        assertEquals("ar", activity.resources.configuration.locales[0].language)
        backend.stop()
    }
}
