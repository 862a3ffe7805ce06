/*
 * Carries an id and an sdp string, shaped like MediaAnswer but a separate event type.
 */
package com.solvidor.clientcore.core.actions

data class MediaProcessAnswer(override val id: String, val sdp: String) : MediaEvent
