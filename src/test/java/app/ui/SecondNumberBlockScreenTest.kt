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
import app.api.LazyServiceHolder
import app.repository.CategoriesViewModel
import app.repository.CategoryRepository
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
class SecondNumberBlockScreenTest {
    @Test
    fun aTypedNumberIsBlockedOnTheSecondNumber() {
        reviveComposeDispatcher()
        val backend = CallerIdBackend().start()
        backend.addMyNumber(7, 3, "+15550003", listOf("calls"))
        backend.useAsAppBackend()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val component = (activity.application as CallerIdApp).generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val user = UserViewModel(userRepository)
        user.saveUser(app.actions.user7)
        val viewModel = app.actions.secondNumberViewModel()
        runBlocking { LoadMyNumbersAction(viewModel, 7, "key-7", "device-7", "en", "device-7") {}() }
        val categories = CategoriesViewModel(CategoryRepository(activity.application, component.remoteConfig.get() as LazyServiceHolder,
            component.database.get() as com.gartenia.callerid.room.AppDatabase))

        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "SecondNumBlockScreen") {
                composable("SecondNumBlockScreen") { SecondNumberScreen(nav, PaddingValues(), viewModel, user, categories, currentComposer, 0) }
            }
        }
        activity.waitForText("Block a number")
        activity.typeText("5550001")
        waitFor { true }
        activity.click("Block number")
        waitFor { backend.blockedNumbers["7"].orEmpty().isNotEmpty() }
        backend.stop()

        assertEquals("5550001", backend.blockedNumbers["7"]?.single()?.get("number"))
    }
}
