package com.solvidor.android_core

import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType

class VGError @InternalSolvidorAPI constructor(solvidorError: SolvidorError
) : Exception(solvidorError.message, solvidorError.cause) {
    /**
     * type and code are taken from the wrapped SolvidorError.
     */
    val type = solvidorError.type
    val code = solvidorError.code

    /**
     * Redeclared as vals holding the SolvidorError's message and cause, which the constructor passed
     * to Exception.
     */
    override val message = super.message
    override val cause = super.cause
}
