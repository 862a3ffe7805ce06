/*
 * Wraps six unrelated actions in one two-argument function, chosen by `kind` and applied to
 * `target`. Kinds 0 and 1 react to a cancelled voice invite by stopping the overlay service or
 * tearing down the current connection. Kind 2 reports a connect result as text to a
 * PushInviteHandler. Kinds 3, 4 and any higher value re-invoke a composable with the Composer
 * passed as `p1`. Each branch casts `target` without checking, so callers must pair each kind with
 * the matching target type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.overlay

import android.telecom.DisconnectCause
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callerid.ui.MessageThreadFooter
import app.callerid.ui.SwipeDismissBackground
import app.callerid.ui4.InfoRowItem
import app.ui.InfoRow
import calling.CallManager
import calling.PushInviteHandler
import com.gartenia.callerid.androidServices.CallingOverlayService
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import Y.R1

class CallEventHandler(
    val target: Any?,
    arity: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(kind: Int, target: Any?) : this(target, 2, kind)

    /**
     * The CallManager argument is not stored; this constructor always builds kind 2 with the
     * handler as target.
     */
    constructor(callback: PushInviteHandler, manager: CallManager) : this(callback, 2, 2)

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val callId = p1 as String
                val reason = p2 as VoiceInviteCancelReason
                val service = target as CallingOverlayService
                service.stopSelf()
                Unit
            }
            1 -> {
                val callId = p1 as String
                val reason = p2 as VoiceInviteCancelReason
                val manager = target as CallManager
                // The connection is marked disconnected with a local cause before it is destroyed;
                // both calls are skipped when there is no connection.
                manager.connection?.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                manager.connection?.destroy()
                try {
                    CallManager.inCall = false
                } catch (e: IllegalArgumentException) {
                }
                Unit
            }
            2 -> {
                val e = p1 as Exception?
                val status = p2 as String?
                val callback = target as PushInviteHandler
                if (e != null) {
                    // A null localized message falls back to a fixed text, so the handler always
                    // receives a string.
                    callback(e.localizedMessage ?: "Unknown error in Client Manager.")
                } else {
                    callback("Connected")
                }
                Unit
            }
            // Recomposition entry points for the composables below
            3 -> {
                InfoRow(target as InfoRowItem, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                SwipeDismissBackground(target as R1, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                // Every kind other than 0 to 4 lands here and expects a List target.
                MessageThreadFooter(target as List<*>, p1 as Composer, updateChangedFlags(1))
                Unit
            }
        }
}
