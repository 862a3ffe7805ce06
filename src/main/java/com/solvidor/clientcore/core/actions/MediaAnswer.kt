/*
 * Media event that carries an SDP answer string for the session with this id.
 */
package com.solvidor.clientcore.core.actions

data class MediaAnswer(override val id: String, val sdp: String) : MediaEvent
