/*
 * Wraps a GetLeg result in a Leg and passes it to the callback with a null error. Any other result
 * is handed to invokeCallbackWithError.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Leg

internal class GetLegHandler(
    private val callback: (Any?, Leg) -> Unit,
) : (Any?) -> Unit {
    override operator fun invoke(legOrErr: Any?) {
        when (legOrErr) {
            is GetLeg -> callback(null, Leg(legOrErr))
            else -> invokeCallbackWithError(legOrErr, callback)
        }
    }
}
