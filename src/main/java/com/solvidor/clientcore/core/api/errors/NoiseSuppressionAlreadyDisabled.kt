/*
 * A media error for disabling noise suppression that is already off.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoiseSuppressionAlreadyDisabled() : MediaClientError(
    code = "media:error:noise-suppression-disabled",
    message = "Noise suppression is already disabled"
)
