/*
 * Serializable ApiResponse holding one id, which MemberJoinRequest.decode produces from the reply
 * text.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class MemberJoin(
    val id: String
) : ApiResponse
