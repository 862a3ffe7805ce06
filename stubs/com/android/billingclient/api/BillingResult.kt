// Stands for Play Billing's BillingResult (com.android.billingclient, not served).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)
