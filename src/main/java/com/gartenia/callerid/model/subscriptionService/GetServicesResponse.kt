/*
 * Holds a list of services and an optional video entry, both nullable.
 */
package com.gartenia.callerid.model.subscriptionService

import androidx.annotation.Keep

@Keep
data class GetServicesResponse(
    val services: List<Service>?,
    val video: VideoWithCountry?,
)
