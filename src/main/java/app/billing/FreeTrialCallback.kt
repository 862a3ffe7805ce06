package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener

/** Hands [callback] `true` when the trial is not open to the user: a past purchase, or no answer from the store. */
class FreeTrialCallback(val callback: (Boolean) -> Unit) : PurchaseHistoryResponseListener {
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: List<PurchaseHistoryRecord>?) {
        callback(billingResult.responseCode != BillingClient.BillingResponseCode.OK || !purchaseHistoryRecordList.isNullOrEmpty())
    }
}
