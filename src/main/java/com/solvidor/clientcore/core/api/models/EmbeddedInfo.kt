/*
 * A sender form pairing a user with an optional member id.
 */
package com.solvidor.clientcore.core.api.models

public data class EmbeddedInfo(
    public val memberId: String?,
    public val user: User
) : From
