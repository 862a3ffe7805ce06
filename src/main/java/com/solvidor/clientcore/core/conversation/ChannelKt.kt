/*
 * Reduces an endpoint to its identifying string and its type name.
 */
package com.solvidor.clientcore.core.conversation

/**
 * App endpoints with no user, and SIP endpoints with a null username, both yield an empty string.
 */
internal fun ChannelEndpoint.from(): String {
    return when (this) {
        is AppChannelEndpoint -> user
        is AppChannelEndpointNoUser -> ""
        is PhoneChannelEndpoint -> number
        is WebSocketChannelEndpoint -> uri
        is SipChannelEndpoint -> username ?: ""
    }
}

internal fun ChannelEndpoint.from_type(): String {
    return this.type.name
}

/**
 * The JvmName keeps this from clashing on the JVM with the extension above, which has the same
 * static signature.
 */
@JvmName("fromEndpoint")
internal fun from(endpoint: ChannelEndpoint): String = endpoint.from()
