/*
 * Four reasons an invite is cancelled, whether elsewhere or by the remote side.
 */
package com.solvidor.clientcore.core.api

enum class VoiceInviteCancelReason { AnsweredElsewhere, RejectedElsewhere, RemoteCancel, RemoteTimeout }
