/*
 * Turns a conversation legs response into a LegsPage for the caller. Each leg's media flags are
 * merged with the conversation's media state. The previous and next cursors come from the response
 * links, and a missing link gives a null cursor. Any result that is not GetConversationLegs is
 * passed on as an error.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetConversationLegs
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import com.solvidor.clientcore.core.api.models.MediaState
import com.solvidor.clientcore.core.api.models.getCursor

internal class GetCallLegsHandler(
    private val callback: (Any?, LegsPage) -> Unit,
    private val conversationMedia: MediaState,
) : (Any?) -> Unit {
    override operator fun invoke(res: Any?) {
        if (res is GetConversationLegs) {
            callback(
                null,
                LegsPage(
                    res._embedded.legs.map { legRes ->
                        // A leg's media flags are combined with the conversation's
                        val mediaState = legRes.media_state?.run {
                            // Each flag is true if either the conversation or the leg has it set.
                            // Example: conversation mute true and leg mute false give mute true. A
                            // leg with no media_state takes the conversation's state unchanged.
                            MediaState(
                                mute = conversationMedia.mute || mute,
                                earmuff = conversationMedia.earmuff || earmuff,
                                playStream = conversationMedia.playStream || playStream,
                                tts = conversationMedia.tts || tts,
                                recording = conversationMedia.recording || recording,
                                transcribing = conversationMedia.transcribing || transcribing
                            )
                        } ?: conversationMedia
                        // The merged state replaces the leg's own media_state before wrapping, so
                        // callers see only the combined flags.
                        val leg = legRes.copy(media_state = mediaState)
                        Leg(leg)
                    },
                    res._links.prev?.href?.getCursor(),
                    res._links.next?.href?.getCursor(),
                ),
            )
        } else {
            invokeCallbackWithError(res, callback)
        }
    }
}
