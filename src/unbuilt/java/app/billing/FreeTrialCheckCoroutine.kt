package app.billing

import kotlinx.coroutines.CoroutineScope

/** Reports `true` when no offer has a free phase, otherwise queries the billing client. */
internal fun freeTrialCheckCoroutine(
    viewModel: SubscriptionViewModel,
    productDetails: V4.i_2,
    callback: (Boolean) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val billingClient = viewModel.billingClient
    if (billingClient != null) {
        // First offer with a phase that is marked "Free" or priced at zero
        val freeOfferId = productDetails.h?.firstOrNull { offer ->
            offer.c.v.any { phase -> phase.a == "Free" || phase.b == 0L }
        }?.a
        // Without a free offer the callback gets true without contacting the billing client. With
        // a null billingClient the callback is never called.
        if (freeOfferId == null) {
            callback(true)
        } else {
            val client = billingClient.client
            val listener = FreeTrialCallback(callback)
            // When the client is not ready, the listener receives V4.B_2.k at once.
            if (!client.b()) {
                val result = V4.B_2.k
                client.v(2, 11, result)
                listener.a(result, null)
            } else if (V4.b_2.g(V4.q_2(client, 0, listener), 30000L, e7.b_2(client, 29, listener), client.t(), client.k()) == null) {
                val result = client.h()
                client.v(25, 11, result)
                listener.a(result, null)
            }
        }
    }
}
