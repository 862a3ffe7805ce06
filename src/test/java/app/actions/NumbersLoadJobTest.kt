/*
 * Checks that NumbersLoadJob selects the number whose id matches the stored default once the
 * numbers list is present. No backend is used. The MyNumbersResponse holding numbers 2 and 3 is
 * put both into the view-model's pendingNumber and into the state passed to the job, and the
 * preference names id 3.
 */
package app.actions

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
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.secondnumber.MyNumbersResponse
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumbersLoadJobTest {
    @Test
    fun theStoredDefaultNumberIsSelectedOnceTheNumbersArrive() {
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val userRepository = (app.generatedComponent() as AppComponent).userRepository.get() as UserRepository
        // commit() writes synchronously, so the stored id 3 is already in place when the job runs.
        userRepository.preferences.edit().putInt("2nd_number_default_num_id", 3).commit()
        val subscriptions = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        val viewModel = secondNumberViewModel()
        val numbers = MyNumbersResponse(0, listOf(
            Number(2, null, "+15550002", "US", null, null, null, 1, 0, "number_us", null, null, null),
            Number(3, null, "+15550003", "US", null, null, null, 1, 0, "number_us", null, null, null)), 10, null, null, null)
        viewModel.pendingNumber.value = numbers
        val selected = mutableStateOf<Number?>(null)

        NumbersLoadJob(subscriptions, UserViewModel(userRepository), selected, viewModel, mutableStateOf(numbers), null)
            .invoke(GlobalScope, null)
        // With a condition that already holds, idleUntil skips its loop but still idles the main
        // looper once at the end, so any work the job queued there runs before the check.
        idleUntil { true }

        // Number 3 is chosen over number 2 because its id matches the stored default.
        assertEquals("+15550003", selected.value!!.number)
    }
}
