/*
 * Media event that pairs a session id with a MediaClientError.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.errors.MediaClientError

data class MediaErrorEvent(override val id: String, val error: MediaClientError): MediaEvent
