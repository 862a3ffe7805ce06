/*
 * Media event that carries an SDP offer string for the session with this id.
 */
package com.solvidor.clientcore.core.actions

data class MediaOffer(override val id: String, val sdp: String) : MediaEvent
