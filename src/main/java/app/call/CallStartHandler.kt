package app.call

/**
 * Two callbacks handed to the voice client, merged into one class.
 *
 * kind == 0: call invite cancel listener (String callId, VoiceInviteCancelReason)
 * kind != 0: call start result (Exception?, String callId)
 */
class CallStartHandler(
    private val manager: VoiceViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                // Invite cancelled -- clear session
                manager.callStatusSource.value = CallState.ENDED
                manager.sessionSource.value = null
                manager.phoneNumberSource.value = null
                // The delete result goes to CallCallback kind 3, which only clears the connecting
                // flag.
                manager.clientSource.value?.deleteSession(CallCallback(manager, kind = 3))
            }
            else -> {
                val error = arg1 as Exception?
                val callId = arg2 as String?

                if (error != null) {
                    // On failure all call fields are reset except countrySource.
                    manager.initError.value = "Failed to start call: ${error.message}"
                    manager.callStatusSource.value = CallState.IDLE
                    manager.sessionSource.value = null
                    manager.phoneNumberSource.value = null
                    manager.userIdSource.value = null
                    manager.jwtSource.value = null
                    manager.errorSource.value = null
                } else {
                    // callId may still be null here, since the cast allows it.
                    manager.sessionSource.value = callId
                }
                // Cleared on both outcomes, once the start attempt has finished.
                manager.inCallSource.value = false
            }
        }
    }
}
