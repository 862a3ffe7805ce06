/*
 * Checks that RestorePurchasesCoroutine sends the owned purchase whose product matches one of the
 * view-model's packages to the billing client's purchaseUpdates channel. Two purchases are owned:
 * weekly, and a product that no package names. The update received must carry the weekly
 * purchase's token.
 */
package app.billing

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import billing.referrer.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.gartenia.callerid.model.subscriptionService.Service
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import purchase.PurchaseSuccess

@RunWith(RobolectricTestRunner::class)
class RestorePurchasesCoroutineTest {
    @Test
    fun restoringHandsOnTheSubscriptionTheUserOwns() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        BillingClient.owned = listOf(
            Purchase(listOf("weekly"), "owned-token", Purchase.PurchaseState.PURCHASED, false),
            Purchase(listOf("other-app-product"), "other-token", Purchase.PurchaseState.PURCHASED, true))
        val viewModel = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        // The single package names weekly, which is what ties the owned weekly purchase to this
        // app.
        viewModel.packages.value = listOf(Service(1, null, null, "Weekly", null, "weekly"))
        viewModel.billingClient = BillingClientWrapper(app, 2)
        // UNDISPATCHED runs the receive up to its suspension at once, so a receiver is already
        // waiting before the restore sends its update.
        val update = async(start = CoroutineStart.UNDISPATCHED) { viewModel.billingClient!!.purchaseUpdates.receive() }

        RestorePurchasesCoroutine(viewModel).invoke(this)
        // owned is static, so it is cleared right after the restore for the tests that follow.
        BillingClient.owned = emptyList()

        assertEquals("owned-token", (update.await() as PurchaseSuccess).purchase.purchaseToken)
    }
}
