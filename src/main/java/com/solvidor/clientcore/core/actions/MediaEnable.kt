/*
 * Media event with a target id and a local MediaTransport, which defaults to a new one.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.MediaTransport

data class MediaEnable(override val id: String, val localMedia: MediaTransport = MediaTransport()) : MediaEvent
