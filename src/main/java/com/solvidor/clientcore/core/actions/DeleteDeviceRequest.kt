/*
 * Builds a DELETE call for one device at the Devices endpoint; the reply body is discarded and
 * decode always returns a new DeletedDevice.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.Json as b_2
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient

data class DeleteDeviceRequest(
    val deviceId: String
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.Devices(deviceId)
    override val verb = HTTPClient.HTTPMethod.DELETE

    override fun decode(data: String, decoder: b_2): ApiResponse = DeletedDevice()
}
