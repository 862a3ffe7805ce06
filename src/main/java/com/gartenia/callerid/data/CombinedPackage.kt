package com.gartenia.callerid.data

import com.android.billingclient.api.ProductDetails
import com.gartenia.callerid.model.subscriptionService.Service

/** A package of the subscription list: the server's offer and the billing product it is bought as. */
data class CombinedPackage(val service: Service, val productDetails: ProductDetails)

/** A package of the points (coins) list: the billing product it is bought as. */
data class CombinedPackagePoints(val productDetails: ProductDetails)
