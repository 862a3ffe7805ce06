/*
 * Seven media connection states, from New through Closed, plus Unknown.
 */
package com.solvidor.clientcore.core.middlewares.media

enum class MediaConnectionState { New, Connecting, Connected, Disconnected, Failed, Closed, Unknown }
