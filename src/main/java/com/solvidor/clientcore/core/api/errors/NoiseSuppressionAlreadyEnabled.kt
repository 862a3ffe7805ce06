/*
 * A media error for enabling noise suppression that is already on.
 */
package com.solvidor.clientcore.core.api.errors

internal class NoiseSuppressionAlreadyEnabled() : MediaClientError(
    code = "media:error:noise-suppression-enabled",
    message = "Noise suppression is already enabled"
)
