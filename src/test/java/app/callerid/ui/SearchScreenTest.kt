package app.callerid.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.compose.rememberNavController
import model.CallerIdModel
import app.di2.AppComponent
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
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
}
