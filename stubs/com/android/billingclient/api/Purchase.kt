// Stands for Play Billing's Purchase and PurchaseHistoryRecord (com.android.billingclient, not served).
package com.android.billingclient.api

class Purchase(val products: List<String>, val purchaseToken: String, val purchaseState: Int, val isAcknowledged: Boolean) {
    var orderId: String = ""

    object PurchaseState { const val PURCHASED = 1 }
}

class PurchaseHistoryRecord(val products: List<String>, val purchaseToken: String)
