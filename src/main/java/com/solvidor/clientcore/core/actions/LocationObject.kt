/*
 * Serializable location with string longitude and latitude plus optional name and address,
 * buildable directly from a message location event's Location.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.MessageLocationEvent

@Serializable
data class LocationObject(
    val longitude: String, val latitude: String, val name: String? = null, val address: String? = null
) {
    companion object {
        /**
         * Called as LocationObject(location), it copies all four fields across unchanged, so nulls
         * in name or address stay null.
         */
        operator fun invoke(location: MessageLocationEvent.Location): LocationObject {
            with(location) {
                return LocationObject(
                    longitude = longitude,
                    latitude = latitude,
                    name = name,
                    address = address
                )
            }
        }
    }
}
