package com.gartenia.callerid.data

import com.android.billingclient.api.ProductDetails

/** A package of the subscription list: the billing product it is bought as. */
data class CombinedPackage(val productDetails: ProductDetails)

/** A package of the points (coins) list: the billing product it is bought as. */
data class CombinedPackagePoints(val productDetails: ProductDetails)
