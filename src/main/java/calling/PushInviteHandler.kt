package calling

import app.functions.UnaryFunction
import com.google.firebase.messaging.RemoteMessage as Session
import app.overlay.CallEventHandler

/**
 * [kind] 0 receives the session token and opens a Solvidor session;
 * otherwise it forwards the push invite once the session reports "Connected".
 */
class PushInviteHandler(val owner: CallManager, val session: Session, val kind: Int) : UnaryFunction {
    /**
     * The argument is a nullable String for both kinds: the token for kind 0, and a session state
     * name otherwise.
     */
    override fun invoke(arg: Any?) : Any {
        val name: String? = arg as String?
        when (kind) {
            0 -> {
                if (name != null) {
                    // The follow-up handler shares this session, so it can read the payload once
                    // the session connects.
                    val handler = PushInviteHandler(owner, session, 1)
                    val eventHandler = CallEventHandler(handler, owner)
                    val voice = owner.voiceClient
                    voice.createSession(name, eventHandler as (Exception?, String?) -> Unit)
                } else CallManager.inCall = false
                return Unit
            }
            else -> {
                // Only the exact state "Connected" triggers the invite. Any other state is a
                // failed session: no call follows.
                if (name == "Connected") {
                    val sessionId = session.data.toString()
                    val voice = owner.voiceClient
                    voice.processPushCallInvite(sessionId)
                } else CallManager.inCall = false
                return Unit
            }
        }
    }
}
