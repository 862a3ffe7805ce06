/*
 * Transport snapshot; both descriptions start null and connected starts false until set.
 */
package com.solvidor.clientcore.core.conversation

data class MediaTransport(
    val localDescription: MediaDescription? = null,
    val remoteDescription: MediaDescription? = null,
    val connected: Boolean = false
)
