package app.call

import android.content.Context
import app.callerid.contacts.MultiCaseLambda

/**
 * Callbacks handed to the voice client, merged into one class. [kind] selects the handling:
 *
 *  0, 10 - unmute result: report the error or clear the muted flag
 *  5 - mute result: report the error or set the muted flag
 *  6 - push token: register it unless it is already stored
 *  9 - answer result
 * 11 - end call result: reset the call state
 * 13 - reject result: reset the call state and delete the session
 *  otherwise - clear the connecting flag
 */
class CallCallback(
    private val manager: VoiceViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A null result means success; a non-null value that is not an Exception fails
                // this cast.
                val error = result as Exception?
                if (error != null) {
                    manager.initError.value = "Failed to reject call: ${error.message}"
                } else {
                    manager.mutedSource.value = false
                }
            }
            // Kinds 1-4, 7, 8 and 12 only clear the connecting flag, like the else branch; 1-4
            // arrive as deleteSession results from the other handlers.
            1 -> {
                manager.connectingSource.value = false
            }
            2 -> {
                manager.connectingSource.value = false
            }
            3 -> {
                manager.connectingSource.value = false
            }
            4 -> {
                manager.connectingSource.value = false
            }
            5 -> {
                val error = result as Exception?
                if (error != null) {
                    manager.initError.value = "Failed to reject call: ${error.message}"
                } else {
                    manager.mutedSource.value = true
                }
            }
            6 -> {
                // The token result must be a non-null String; a null fails this cast.
                val freshToken = result as String
                val storedToken = manager.appContext
                    .getSharedPreferences("solvidor_prefs", Context.MODE_PRIVATE)
                    .getString("firebasePushToken", null)
                // Equal tokens need no work; a missing stored token counts as changed, so a first
                // token goes on to registration.
                if (freshToken != storedToken) {
                    val deviceId = manager.appContext
                        .getSharedPreferences("solvidor_prefs", Context.MODE_PRIVATE)
                        .getString("deviceId", null)
                    // With a stored deviceId the old registration is unregistered first and the
                    // fresh token registered once that is done (ClickActionLambda kind 1's work);
                    // without one the token is registered directly. MultiCaseLambda kind 1 stores
                    // the token and the device id the registration returns.
                    if (deviceId != null) {
                        manager.unregisterPushToken(deviceId) {
                            manager.clientSource.value?.registerDevicePushToken(
                                freshToken,
                                MultiCaseLambda(manager, 1, freshToken) as (Exception?, String?) -> Unit,
                            )
                        }
                    } else {
                        // Nothing happens when no client is present.
                        manager.clientSource.value?.registerDevicePushToken(
                            freshToken,
                            MultiCaseLambda(manager, 1, freshToken) as (Exception?, String?) -> Unit,
                        )
                    }
                }
            }
            7 -> {
                manager.connectingSource.value = false
            }
            8 -> {
                manager.connectingSource.value = false
            }
            9 -> {
                val error = result as Exception?
                if (error != null) {
                    manager.initError.value = "Failed to answer call: ${error.message}"
                    // A failed answer returns the state to IDLE instead of leaving it where it
                    // was.
                    manager.callStatusSource.value = CallState.IDLE
                } else {
                    // Transfer phone number to session
                    manager.sessionSource.value = manager.phoneNumberSource.value
                    // An incoming call has no dialled country code (dialNumber's toCountryCode).
                    manager.countrySource.value = null
                    manager.callStatusSource.value = CallState.ANSWERED
                }
                // Cleared on both outcomes, once the answer attempt has finished.
                manager.inCallSource.value = false
            }
            10 -> {
                val error = result as Exception?
                if (error != null) {
                    manager.initError.value = "Failed to reject call: ${error.message}"
                } else {
                    manager.mutedSource.value = false
                }
            }
            11 -> {
                val error = result as Exception?
                if (error != null) {
                    manager.initError.value = "Failed to end call: ${error.message}"
                }
                // State is reset even when ending failed, so no call stays held locally.
                manager.callStatusSource.value = CallState.IDLE
                manager.sessionSource.value = null
                manager.phoneNumberSource.value = null
                manager.userIdSource.value = null
                manager.jwtSource.value = null
                manager.errorSource.value = null
                manager.inCallSource.value = false
            }
            12 -> {
                manager.connectingSource.value = false
            }
            13 -> {
                val error = result as Exception?
                if (error != null) {
                    manager.initError.value = "Failed to reject call: ${error.message}"
                }
                manager.callStatusSource.value = CallState.IDLE
                manager.sessionSource.value = null
                manager.phoneNumberSource.value = null
                manager.userIdSource.value = null
                manager.jwtSource.value = null
                manager.errorSource.value = null
                manager.inCallSource.value = false
                // The session is deleted only after local state is cleared; kind 14 falls to the
                // else branch and only clears the connecting flag.
                manager.clientSource.value?.deleteSession(
                    CallCallback(manager, kind = 14)
                )
            }
            else -> {
                manager.connectingSource.value = false
            }
        }
    }
}
