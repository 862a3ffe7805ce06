package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.typeText
import app.callerid.ui.click
import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import app.di2.AppComponent
import app.secondnumber.LoadMyNumbersAction
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentScreenTest {
    @Test
    fun aNewSecurityCodeIsSavedForTheSecondNumberAndTheSuccessShows() {
        reviveComposeDispatcher()
        val backend = CallerIdBackend().start()
        backend.addMyNumber(7, 3, "+15550003", listOf("calls"))
        backend.useAsAppBackend()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val userRepository = ((activity.application as CallerIdApp).generatedComponent() as AppComponent).userRepository.get() as UserRepository
        userRepository.preferences.edit().putInt("2nd_number_default_num_id", 3).commit()
        val user = UserViewModel(userRepository)
        user.saveUser(app.actions.user7)
        val viewModel = app.actions.secondNumberViewModel()
        runBlocking { LoadMyNumbersAction(viewModel, 7, "key-7", "device-7", "en", "device-7") {}() }

        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "SecondNumberSetSecurityScreen") {
                composable("SecondNumberSetSecurityScreen") { ContentScreen(0, PaddingValues(), nav, user, viewModel, currentComposer) }
            }
        }
        activity.waitForText("New code")
        activity.typeCode("1234", 0)
        activity.typeCode("1234", 1)
        activity.click("Save")
        activity.waitForText("Done successfully")
        waitFor { backend.numberSettings["3"] != null }
        backend.stop()

        assertEquals("1234", userRepository.preferences.getString("2nd_number_security_code", null))
        assertEquals("1234", backend.numberSettings["3"]?.get("pin"))
    }

    private fun ComponentActivity.typeCode(code: String, field: Int) {
        typeText(code, field)
        waitFor { true }
    }
}
