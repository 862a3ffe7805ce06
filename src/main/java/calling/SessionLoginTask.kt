package calling

import com.gartenia.callerid.data.ResourceError
import com.google.firebase.messaging.RemoteMessage as Session

/**
 * Requests a session token and passes it to PushInviteHandler kind 0.
 */
class SessionLoginTask(val owner: CallManager, val session: Session) {

    suspend fun run() {
        val state = owner

        val user = state.user
        val userId = user?.user_id
        val secret = user?.api_key
        val username = user?.solvidor_username

        // If any required user field is missing, the task returns without requesting a token, and
        // with no call to come the manager is no longer in one.
        if (user == null || userId == null || secret == null || username == null) { CallManager.inCall = false; return }
        // Only an explicit true stops the task. Null or false continue.
        if (owner.userRepository.getSecondNumberNotDistributeMode() == true) { CallManager.inCall = false; return }

        val handler = PushInviteHandler(owner, session, 0)
        val token = owner.secondNumberRepository.generateSecondNumberJwt(
            userId = userId,
            token = secret,
            deviceId = user.device_id ?: "",
            version = "en",
            os = user.device_id ?: "",
            solvidorUsername = username,
            callback = { handler(it) }
        )
        // No token, no session: no call follows.
        if (token is ResourceError) CallManager.inCall = false
    }
}
