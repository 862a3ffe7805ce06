/*
 * Checks that PurchaseCallback credits coins only for a purchase token the local backend knows
 * from the store. A Compose NavHost with a balance screen and a coins screen is set up and moved
 * to the coins screen. The callback is then called twice with the same product: first with an
 * unknown token, then with one registered in storePurchases.
 */
package app.actions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import backend.CallerIdBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PurchaseCallbackTest {
    @Test
    fun boughtCoinsAreCreditedOnlyForAPurchaseTheStoreMade() {
        val backend = CallerIdBackend().start()
        backend.addPointsPlan("coins_100", 100, 4.99)
        backend.useAsAppBackend()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "SecondNumBalanceScreen") {
                composable("SecondNumBalanceScreen") { Text("balance") }
                composable("Buy2ndNumCoinsScreen") { Text("coins") }
            }
        }
        // Idling once lets the NavHost compose and assigns nav before navigate is called on it.
        idleUntil { true }
        nav.navigate("Buy2ndNumCoinsScreen")
        val viewModel = secondNumberViewModel()
        val callback = PurchaseCallback(viewModel, Locale("en"), mutableStateOf(user7), nav, 0)

        callback("coins_100", "forged-token")
        idleUntil { viewModel.errorMessage.value != null }
        assertEquals("Purchase not verified", viewModel.errorMessage.value)
        // A rejected token leaves navigation on the coins screen.
        assertEquals("Buy2ndNumCoinsScreen", nav.currentDestination!!.route)

        // Registering the token with the backend's store purchases is what makes the second call
        // succeed.
        backend.storePurchases["coins_100"] = "store-token-1"
        callback("coins_100", "store-token-1")
        idleUntil { nav.currentDestination!!.route == "SecondNumBalanceScreen" }
        backend.stop()

        assertEquals("SecondNumBalanceScreen", nav.currentDestination!!.route)
        // The 100 points of the coins_100 plan are credited to user 7, keyed by the id as a
        // string.
        assertEquals(100, backend.pointsBalance["7"])
    }
}
