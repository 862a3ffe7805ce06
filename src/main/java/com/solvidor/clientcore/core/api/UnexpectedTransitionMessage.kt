/*
 * Supplies the warning text logged when media closes or disconnects during server call setup.
 */
package com.solvidor.clientcore.core.api

internal object UnexpectedTransitionMessage : () -> String {

    override fun invoke(): String {
        return "Unexpected Media Connection Transition during setup"
    }
}
