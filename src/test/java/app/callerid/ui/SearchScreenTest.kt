package app.callerid.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.rememberNavController
import model.CallerIdModel
import app.di2.AppComponent
import app.ui.screens.AppUtils
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.search.Contact
import com.gartenia.callerid.screenTexts
import com.solvidor.voice.utils.ShadowMediaUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMediaUtils::class], instrumentedPackages = ["com.solvidor.voice.utils"])
class SearchScreenTest {
    @Test
    fun aNumberHandedToTheSearchIsLookedUpThenATypedOne() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.addContact("1001234567", "20", listOf("Mona Adel"), "Vodafone")
        backend.addContact("501234567", "966", listOf("Omar Saleh"))
        val model = CallerIdModel((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
        model.userViewModel.saveUser(signedInUser())
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            with(model) {
                SearchScreen(rememberNavController(), PaddingValues(), categoriesViewModel, userViewModel, searchViewModel,
                    subscriptionViewModel, secondNumberViewModel, voiceViewModel, "01001234567")
            }
        }
        activity.waitForText("Mona Adel")
        assertTrue(activity.screenTexts().contains("Vodafone"))

        activity.type("+966501234567")
        activity.click("search")
        activity.waitForText("Omar Saleh")
        backend.stop()

        assertTrue(activity.screenTexts().contains("Omar Saleh"))
    }

    @Test
    fun aWrongNameIsReportedFromTheContactSheet() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val model = CallerIdModel((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
        model.userViewModel.saveUser(signedInUser())
        val found = Contact(listOf("Mona Adel"), "c-1", "1001234567", "Vodafone", null, null, null, "20", "Mona Adel", null, null, null, 1)
        val selected = mutableStateOf<Contact?>(found)
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppUtils.ContactActionsSheet(selected, model.userViewModel, model.searchViewModel, currentComposer, 0) }
        activity.waitForText("Wrong name")
        activity.click("Wrong name")
        waitFor { selected.value == null }
        backend.stop()

        val message = backend.reports.single()["message"] as String
        assertTrue(message.contains("Mona Adel") && message.contains("Wrong name"))
    }

    @Test
    fun aReportTypedInTheContactSheetsFormIsSent() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val model = CallerIdModel((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent)
        model.userViewModel.saveUser(signedInUser())
        val found = Contact(listOf("Mona Adel"), "c-1", "1001234567", "Vodafone", null, null, null, "20", "Mona Adel", null, null, null, 1)
        val selected = mutableStateOf<Contact?>(found)
        reviveComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppUtils.ContactActionsSheet(selected, model.userViewModel, model.searchViewModel, currentComposer, 0) }
        activity.waitForText("Wrong name")
        activity.click("Report")
        waitFor { "Wrong name" !in activity.screenTexts() }
        activity.type("This is a bakery")
        activity.click("Report")
        waitFor { selected.value == null }
        backend.stop()

        assertTrue((backend.reports.single()["message"] as String).contains("This is a bakery"))
    }
}
