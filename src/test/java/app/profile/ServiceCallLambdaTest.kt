/*
 * Checks that ServiceCallLambda, given a product id and a store token the backend has on record,
 * subscribes the user and takes navigation from PremiumScreen back to HomeScreen. It builds real
 * repositories and view models from the app's generated component against a CallerIdBackend fake.
 * It signs a user in by sending a verification code and then saving the verified user with the
 * code the backend recorded. Finally it hosts a two-route NavHost and polls until the route
 * changes or 30 seconds pass.
 */
package app.profile

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.billing.BillingProvider
import app.billing.ServicesRepository
import app.billing.SubscriptionViewModel
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import callerid.verification.CheckUserRepository
import callerid.verification.CheckUserViewModel
import callerid.verification.LoginServiceRepository
import callerid.verification.saveVerifiedUser
import com.gartenia.callerid.CallerIdApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ServiceCallLambdaTest {
    @Test
    fun aPurchaseTheStoreConfirmedSubscribesTheUserAndLeavesTheOffers() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        backend.storePurchases["weekly"] = "store-token"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val userRepository = component.userRepository.get() as UserRepository
        val phone = "+201001234568"
        runBlocking {
            (component.loginServiceRepository.get() as LoginServiceRepository).sendVerificationCode(phone, "en", "EG", "fcm-token")
            // Verification needs the code the backend recorded during sendVerificationCode, so
            // both calls run in this order inside one runBlocking.
            CheckUserViewModel(CheckUserRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()), userRepository)
                .saveVerifiedUser(phone, "", backend.sentCodes.getValue(phone))
        }
        // Seeded with the stored user, so that the lambda receives a non-null current user.
        val user = UserViewModel(userRepository).also { it.saveUser(userRepository.getUserData()!!) }
        val subscriptions = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "HomeScreen") {
                composable("HomeScreen") { Text("home") }
                composable("PremiumScreen") { Text("offers") }
            }
        }
        ShadowLooper.idleMainLooper()
        // Going to PremiumScreen first gives the stack an entry to leave, so reaching HomeScreen
        // shows that the lambda left the offers.
        nav.navigate("PremiumScreen")
        ShadowLooper.idleMainLooper()

        ServiceCallLambda(0, nav, user, subscriptions, user.getUserLiveData().value!!, Locale.ENGLISH).invoke("weekly", "store-token")
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (nav.currentDestination?.route != "HomeScreen" && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Stopped before the assertions, so a failing assertion does not leave the fake running.
        backend.stop()

        assertEquals(true, user.getUserLiveData().value!!.isSubscribed)
        assertEquals("HomeScreen", nav.currentDestination?.route)
    }
}
