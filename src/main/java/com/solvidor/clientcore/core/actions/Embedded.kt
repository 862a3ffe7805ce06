/*
 * Carries optional member or user sender details, either of which may be absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class Embedded(
    val from_member: FromMember? = null,
    val from_user: FromUser? = null
)
