/*
 * Four socket failure causes, split between client side and server side.
 */
package com.solvidor.clientcore.core.actions

enum class SocketConnectionFailedReason { ClientDisconnected, ServerDisconnected, PingTimeout, ClientNetworkError }
