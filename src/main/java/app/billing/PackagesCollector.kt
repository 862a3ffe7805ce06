package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the owned subscriptions: each purchase of one of the products is handed to data as
 * (product id, purchase token). The status ends the progress connectBilling showed for the
 * connection, whatever reset says: a screen's load can run connectBilling after its own load has
 * cleared the flag (when the server answers before the load suspends), and then nothing else would.
 */
class PackagesCollector(
    val reset: Boolean,
    val viewModel: SubscriptionViewModel,
    val products: List<*>,
    val data: (Any?, Any?) -> Unit,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        viewModel.processing.value = false
        value.filterIsInstance<Purchase>().forEach { purchase ->
            purchase.products.firstOrNull { it in products }?.let { data(it, purchase.purchaseToken) }
        }
    }
}
