/*
 * Checks that SearchPremiumCoroutine, given a pending search number and a user view model set to
 * show services directly, ends with the premium screen on top of a search screen for that number,
 * and clears both requests. A bare ComponentActivity hosts a NavHost whose three text-only
 * destinations carry the routes the coroutine navigates to. The coroutine is called directly, with
 * GlobalScope as receiver and a continuation that ignores its result. The main looper is idled
 * before the call so the host exists, and after it so the navigation lands.
 */
package app.callerid.coroutines

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class SearchPremiumCoroutineTest {
    @Test
    fun aPendingSearchOpensTheSearchScreenAndAPendingPremiumRequestThePremiumScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "HomeScreen") {
                composable("HomeScreen") { Text("home") }
                composable("SearchScreen/{phoneNumber}") { Text("search") }
                composable("PremiumScreen") { Text("premium") }
            }
        }
        // Runs the first composition so that nav is assigned; reading the lateinit before this
        // would throw.
        ShadowLooper.idleMainLooper()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val users = UserViewModel(component.userRepository.get() as UserRepository)
        users.showServicesDirectly.value = true
        val pendingSearch = mutableStateOf<String?>("+20 100 123 4567")

        SearchPremiumCoroutine(nav, users, null, pendingSearch, mutableStateOf(true))
            .invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})
        ShadowLooper.idleMainLooper()

        assertEquals("PremiumScreen", nav.currentDestination!!.route)
        // The entry under the premium screen is the search screen with the number as its argument,
        // so the search was pushed first and the premium screen over it.
        assertEquals("+20 100 123 4567", nav.previousBackStackEntry!!.arguments!!.getString("phoneNumber"))
        assertEquals(null, pendingSearch.value)
        assertEquals(false, users.showServicesDirectly.value)
    }
}
