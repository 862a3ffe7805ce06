/*
 * Its single value, networkChange, is the only disconnect reason listed.
 */
package com.solvidor.clientcore.core.api

enum class CallDisconnectReason { networkChange }
