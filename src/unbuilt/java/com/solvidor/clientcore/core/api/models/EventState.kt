package com.solvidor.clientcore.core.api.models

import Ed.b_2
import Ob.l_2
import g6.f_2

/**
 * current is fixed at construction and, as a body property, is left out of equals and hashCode.
 * The NONE entry keeps the list non-empty, so reduce never throws.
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
        seen?.let { l_2(EventStateType.SEEN, f_2.F(it)) },
        delivered?.let { l_2(EventStateType.DELIVERED, f_2.F(it)) },
        submitted?.let { l_2(EventStateType.SUBMITTED, f_2.F(it)) },
        rejected?.let { l_2(EventStateType.REJECTED, f_2.F(it)) },
        undeliverable?.let { l_2(EventStateType.UNDELIVERABLE, f_2.F(it)) },
        l_2(EventStateType.NONE, b_2.w)
    ).reduce { acc, next -> if (acc.w.compareTo(next.w) > 0) acc else next }.v
}
