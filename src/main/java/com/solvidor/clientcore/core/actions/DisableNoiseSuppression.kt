/*
 * MediaEvent value for disabling noise suppression, identified only by its id.
 */
package com.solvidor.clientcore.core.actions

data class DisableNoiseSuppression(override val id: String) : MediaEvent
