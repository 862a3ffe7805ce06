/*
 * MediaEvent value for disabling earmuff, identified only by its id.
 */
package com.solvidor.clientcore.core.actions

data class DisableEarmuff(override val id: String) : MediaEvent
