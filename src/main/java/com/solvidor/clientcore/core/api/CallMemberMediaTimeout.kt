/*
 * Internal call event value that carries only the affected call's id.
 */
package com.solvidor.clientcore.core.api

internal data class CallMemberMediaTimeout(val callId: String) : CallEvent
