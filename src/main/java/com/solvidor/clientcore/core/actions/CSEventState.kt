/*
 * Decodes per-status maps of member id to value and pivots them into one EventState per member.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.EventState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
class CSEventState (
    @SerialName("seen_by")
    val seenBy: Map<String, String>? = null,
    @SerialName("delivered_to")
    val deliveredTo: Map<String, String>? = null,
    @SerialName("submitted_to")
    val submittedTo: Map<String, String>? = null,
    @SerialName("rejected_by")
    val rejectedBy: Map<String, String>? = null,
    @SerialName("undeliverable_to")
    val undeliverableTo: Map<String, String>? = null
) {
    val memberStatus: Map<String, EventState> get() {
        // Set plus merges keys, so a member listed in several maps appears once; if every map is
        // null the result is empty.
        val memberIds =
            seenBy?.keys.orEmpty() +
            deliveredTo?.keys.orEmpty() +
            submittedTo?.keys.orEmpty() +
            rejectedBy?.keys.orEmpty() +
            undeliverableTo?.keys.orEmpty()

        // E.g. seenBy {a: x} and deliveredTo {a: y, b: z} give a seen x, delivered y, and b
        // delivered z only; rebuilt on each read.
        return memberIds.associate { id ->
            id to EventState(
                seen = seenBy?.get(id),
                delivered = deliveredTo?.get(id),
                submitted =  submittedTo?.get(id),
                rejected = rejectedBy?.get(id),
                undeliverable = undeliverableTo?.get(id)
            )
        }
    }
}
