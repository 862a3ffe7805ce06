/*
 * Keeps optional ISO-8601 timestamps per delivery state and derives the current state from them.
 */
package com.solvidor.clientcore.core.api.models

import java.time.Instant

/**
 * current is fixed at construction, so a malformed timestamp makes the constructor throw. The NONE
 * entry at Instant.MIN keeps the list non-empty for reduce; if seen and delivered share an
 * instant, DELIVERED results.
 */
public data class EventState(
    public val seen: String? = null,
    public val delivered: String? = null,
    public val submitted: String? = null,
    public val rejected: String? = null,
    public val undeliverable: String? = null
) {
    // The state with the latest timestamp wins; on equal timestamps the later entry is taken.
    public val current: EventStateType = listOfNotNull(
        seen?.let { Pair(EventStateType.SEEN, Instant.parse(it)) },
        delivered?.let { Pair(EventStateType.DELIVERED, Instant.parse(it)) },
        submitted?.let { Pair(EventStateType.SUBMITTED, Instant.parse(it)) },
        rejected?.let { Pair(EventStateType.REJECTED, Instant.parse(it)) },
        undeliverable?.let { Pair(EventStateType.UNDELIVERABLE, Instant.parse(it)) },
        Pair(EventStateType.NONE, Instant.MIN)
    ).reduce { acc, next -> if (acc.second.compareTo(next.second) > 0) acc else next }.first
}
