/*
 * A call is either inbound or outbound.
 */
package com.solvidor.clientcore.core.reducers.call

enum class CallDirection { inbound, outbound }
