/*
 * The three states a socket connection can report.
 */
package com.solvidor.clientcore.core.actions

enum class SocketConnectionStatus { Connected, Disconnected, Reconnecting }
