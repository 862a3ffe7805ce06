/*
 * Checks freeTrialCheckCoroutine against the store's purchase history for the weekly product. The
 * catalog holds weekly with a free pricing phase, and product details are queried before any
 * check. The check runs once with no history and once after a weekly purchase record is added, and
 * each answer is collected.
 */
package app.billing

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import billing.referrer.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FreeTrialCheckCoroutineTest {
    @Test
    fun theFreeTrialIsOpenOnlyToAUserWhoNeverBought() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val free = ProductDetails.PricingPhase("Free", 0, 1, 2)
        val weekly = ProductDetails("weekly", listOf(
            ProductDetails.SubscriptionOfferDetails("trial", "offer-1", ProductDetails.PricingPhases(listOf(free)))))
        BillingClient.catalog = listOf(weekly)
        val viewModel = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        viewModel.billingClient = BillingClientWrapper(app, 2)
        viewModel.billingClient!!.queryProductDetails(listOf("weekly"))
        val answers = mutableListOf<Boolean>()

        freeTrialCheckCoroutine(viewModel, weekly) { answers.add(it) }.invoke(this)
        BillingClient.history = listOf(PurchaseHistoryRecord(listOf("weekly"), "old-token"))
        freeTrialCheckCoroutine(viewModel, weekly) { answers.add(it) }.invoke(this)
        BillingClient.history = emptyList()
        // History and catalog are static on BillingClient, so both are emptied for the tests that
        // follow in the same sandbox.
        BillingClient.catalog = emptyList()

        // An empty history gives false; a past weekly purchase gives true.
        assertEquals(listOf(false, true), answers)
    }
}
