/*
 * Checks that UserSyncAction replaces a locally held user record with the server's copy. The test
 * backend starts first and the app is pointed at it, and only then are the repository and the two
 * view models built. The action is invoked, and the main looper is pumped until the user view
 * model reports authentication or 30 seconds pass. Both the view model's live data and the
 * repository's stored user must then carry the server's full name, not the shorter local one.
 */
package app.profile

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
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
import com.gartenia.callerid.CallerIdApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserResponse
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UserSyncActionTest {
    @Test
    fun theStoredUserIsReloadedFromTheServer() {
        val backend = CallerIdBackend().start()
        backend.addUser("+201000000007", 7, "key-7", "Sara Ali")
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val userRepository = (app.generatedComponent() as AppComponent).userRepository.get() as UserRepository
        val users = UserViewModel(userRepository)
        val subscriptions = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        // The local record has the same id, number and key as the backend user but a shorter name,
        // so the assertions pass only if the server's copy was fetched and saved.
        val stored = UserResponse(7, null, "EG", null, 1, 0, null, "+201000000007", "Sara", 1, "key-7", null, false,
            "device-7", 5, 1, null, false, false, null, false, null, null, null, null, false, false, null)

        UserSyncAction(subscriptions, mutableStateOf(stored), users, Locale("en"), 0).invoke()
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (users.userAuthenticated.value != true && java.time.Instant.now().isBefore(deadline)) {
            // Robolectric's main looper is paused, so posted results arrive only when it is idled
            // here; the short sleep gives background network work time to finish between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        backend.stop()

        assertEquals("Sara Ali", users.getUserLiveData().value!!.primary_name)
        assertEquals("Sara Ali", userRepository.getUserData()!!.primary_name)
    }
}
