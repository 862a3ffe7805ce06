package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the owned subscriptions: each purchase of one of the products is handed to data as
 * (product id, purchase token). With reset, processing is cleared on each emission.
 */
class PackagesCollector(
    val reset: Boolean,
    val viewModel: SubscriptionViewModel,
    val products: List<*>,
    val data: (Any?, Any?) -> Unit,
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        if (reset) viewModel.processing.value = false
        value.filterIsInstance<Purchase>().forEach { purchase ->
            purchase.products.firstOrNull { it in products }?.let { data(it, purchase.purchaseToken) }
        }
    }
}
