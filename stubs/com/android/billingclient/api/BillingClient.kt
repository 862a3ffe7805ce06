// Stands for Play Billing's BillingClient (com.android.billingclient, not served). With no Play Store
// here it answers unpaid: it connects, finds only the products a test put in `catalog`, owns no
// purchases and has no purchase history unless a test puts them in `owned` and `history`, and a
// billing flow ends without a purchase unless a test pays it (`paid`).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object ProductType { const val SUBS = "subs" }
    object BillingResponseCode { const val OK = 0; const val USER_CANCELED = 1; const val BILLING_UNAVAILABLE = 3; const val SERVICE_DISCONNECTED = -1 }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val ids = params.productList.map { it.productId }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), catalog.filter { it.productId in ids })
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), owned)

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK, ""), history)

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(
            if (owned.any { it.purchaseToken == params.purchaseToken }) BillingResult(BillingResponseCode.OK, "")
            else BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No purchase to acknowledge"))

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val bought = paid
        val result = if (bought != null) BillingResult(BillingResponseCode.OK, "")
            else BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing unavailable")
        // The store reports the flow's end later, on the main thread, after this call has returned.
        Handler(Looper.getMainLooper()).post { listener?.onPurchasesUpdated(result, bought?.let { listOf(it) }) }
        return result
    }

    companion object {
        /** The products the store offers; empty unless a test sets it. */
        @JvmField
        var catalog: List<ProductDetails> = emptyList()

        /** The subscriptions the user owns in the store; empty unless a test sets it. */
        @JvmField
        var owned: List<Purchase> = emptyList()

        /** The purchase a billing flow ends with, paid in the store; none unless a test sets it. */
        @JvmField
        var paid: Purchase? = null

        /** The user's past purchases in the store; empty unless a test sets it. */
        @JvmField
        var history: List<PurchaseHistoryRecord> = emptyList()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
