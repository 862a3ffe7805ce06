/*
 * Builds a channel producer body that sends one purchase list and closes. A failed connection
 * sends an empty list at once, and otherwise the query callback sends its result.
 */
package app.billing

import com.android.billingclient.api.QueryPurchasesParams
import billing.referrer.BillingClientWrapper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Producer body that connects the billing client and queries the "subs" purchases. */
internal fun subscriptionStatusCoroutine(
    billingClient: BillingClientWrapper,
): suspend ProducerScope<List<Any>>.() -> Unit = {
    val connection = billingClient.connectBillingClient()
    if (connection.isFailure) {
        trySend(emptyList())
        close()
    } else {
        val builder = QueryPurchasesParams.newBuilder()
        builder.setProductType("subs")
        billingClient.getClient().queryPurchasesAsync(builder.build()) { _, purchases -> trySend(purchases); close() }
        // Suspends until the query callback closes the channel.
        awaitClose()
    }
}
