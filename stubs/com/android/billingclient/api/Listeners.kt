// Stands for Play Billing's listener interfaces (com.android.billingclient, not served).
package com.android.billingclient.api

/**
 * Billing callback interfaces; all but BillingClientStateListener have one method, so lambdas fit.
 */
fun interface PurchasesUpdatedListener { fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) }

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener { fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) }

fun interface PurchasesResponseListener { fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) }

fun interface AcknowledgePurchaseResponseListener { fun onAcknowledgePurchaseResponse(billingResult: BillingResult) }

fun interface PurchaseHistoryResponseListener { fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: List<PurchaseHistoryRecord>?) }
