package app.callerid.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.lookup.CallLookupViewModel
import app.repository.CategoriesViewModel
import app.repository.CategoryRepository
import app.text.LanguageRepository
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.room.AppDatabase
import com.gartenia.callerid.screenTexts
import entity.CountryEntity
import entity.NameEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    @Test
    fun aNumberSignsInWithTheTextedCodePastedOnTheOtpScreen() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val database = component.database.get() as AppDatabase
        runBlocking {
            val listId = database.getEntryDao().insertCategory(NameEntity(name = "Gulf", nameAr = "الخليج"))
            database.getFlagDao().insertCountries(
                listOf(CountryEntity(isoCode = "SA", nameEn = "Saudi Arabia", nameAr = "السعودية", dialingCode = "966", categoryId = listId))
            )
        }
        val categories = CategoriesViewModel(CategoryRepository(app, component.remoteConfig.get() as LazyServiceHolder, database))
        val lookup = CallLookupViewModel(component.languageRepository.get() as LanguageRepository)
        val userRepository = component.userRepository.get() as UserRepository
        val users = UserViewModel(userRepository)
        lateinit var nav: NavHostController
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "LoginScreen") {
                composable("LoginScreen") { LoginScreen(nav, PaddingValues(), lookup, categories, 1) }
                composable("OtpVerificationScreen/{userId}/{phoneNumberWithCountryCode}") {
                    OtpVerificationScreen(nav, PaddingValues(), it.arguments?.getString("userId"),
                        it.arguments?.getString("phoneNumberWithCountryCode"), users)
                }
                composable("HomeScreen") { Text("home") }
            }
        }
        val saudi = listOf("Saudi Arabia", "السعودية")
        waitFor { activity.screenTexts().any { it in saudi } }
        activity.click(activity.screenTexts().first { it in saudi })
        activity.waitForText("Your account has been deleted")

        activity.type("0501234567")
        activity.click("login")
        waitFor { backend.sentCodes.containsKey("+966501234567") }
        activity.waitForText("please enter verification code")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "Your code: ${backend.sentCodes.getValue("+966501234567")}"))
        activity.click(activity.getString(android.R.string.paste))
        waitFor { nav.currentDestination?.route == "HomeScreen" }
        backend.stop()

        assertEquals("HomeScreen", nav.currentDestination?.route)
        assertEquals("+966501234567", users.getUserLiveData().value?.primary_phone)
    }
}
