package app.billing

data class PurchaseResult(val productId: String, val purchaseToken: String)
