package app.billing

import app.listeners.PurchasesListener
import app.navigation.ConstantSupplier
import billing.referrer.BillingClientWrapper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Producer body that connects the billing client and queries the "subs" purchases. */
internal fun subscriptionStatusCoroutine(
    billingClient: BillingClientWrapper,
): suspend ProducerScope<List<Any>>.() -> Unit = {
    val connection = billingClient.connect()
    if (connection.isFailure) {
        // On a failed connection collectors get one empty list and then completion, instead of
        // waiting forever.
        trySend(emptyList())
        close()
    } else {
        val builder = A7.a_2(8)
        builder.w = "subs"
        billingClient.client.e(A7.a_2(builder), PurchasesListener(16, this))
        // The producer stays open until the purchases listener closes it or the collector cancels.
        awaitClose(ConstantSupplier(21))
    }
}
