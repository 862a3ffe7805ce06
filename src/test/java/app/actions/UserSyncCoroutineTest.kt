/*
 * Checks that UserSyncCoroutine fills the view-model's number settings with the coin plans from
 * the backend. Two plans are registered and the coroutine runs for user7. The test waits until
 * numberSettings is set before it stops the backend.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.billing.BillingProvider
import app.billing.ServicesRepository
import app.billing.SubscriptionViewModel
import backend.CallerIdBackend
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UserSyncCoroutineTest {
    @Test
    fun theCoinPlansLoadForTheUser() {
        val backend = CallerIdBackend().start()
        backend.addPointsPlan("coins_100", 100, 4.99)
        backend.addPointsPlan("coins_500", 500, 19.99)
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication()
        // The subscription view-model is built directly from the application with its own services
        // repository, not taken from the app component.
        val subscriptions = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        val viewModel = secondNumberViewModel()

        UserSyncCoroutine(subscriptions, mutableStateOf(user7), viewModel, Locale("en"), null).invoke(GlobalScope, null)
        idleUntil { viewModel.numberSettings.value != null }
        backend.stop()

        // The points come out as 100 then 500, the order in which the plans were added.
        assertEquals(listOf(100, 500), viewModel.numberSettings.value!!.products!!.map { it.points })
    }
}
