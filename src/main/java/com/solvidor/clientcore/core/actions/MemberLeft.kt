package com.solvidor.clientcore.core.actions

/**
 * Result of MemberKickRequest.decode, carrying the conversation and member ids from the request.
 */
internal class MemberLeft(val cid: String, val mid: String) : ApiResponse
