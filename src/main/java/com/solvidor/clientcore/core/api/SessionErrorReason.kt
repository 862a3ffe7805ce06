/*
 * Three reasons a session error is reported to SessionListener.
 */
package com.solvidor.clientcore.core.api

enum class SessionErrorReason { TokenExpired, TransportClosed, PingTimeout }
