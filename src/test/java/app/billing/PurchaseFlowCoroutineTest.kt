/*
 * Checks that purchaseFlowCoroutine keeps only the products the store's catalog offers. Weekly and
 * yearly are requested, but the catalog holds weekly only. Afterwards purchases must list just
 * weekly, the completion callback must have run and processing must be false.
 */
package app.billing

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import billing.referrer.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PurchaseFlowCoroutineTest {
    @Test
    fun thePurchaseFlowGetsOnlyTheProductsTheStoreOffers() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        BillingClient.catalog = listOf(ProductDetails("weekly", emptyList()))
        val viewModel = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        viewModel.billingClient = BillingClientWrapper(app, 2)
        var done = false

        purchaseFlowCoroutine(viewModel, listOf("weekly", "yearly")) { done = true }.invoke(this)
        // catalog is static, so it is emptied for the tests that follow.
        BillingClient.catalog = emptyList()

        // yearly is dropped because the catalog has no entry for it.
        assertEquals(listOf("weekly"), viewModel.purchases.value!!.map { it.productId })
        assertTrue(done)
        assertFalse(viewModel.processing.value)
    }
}
