/*
 * Media error for a failed audio transform on a leg; a null message falls back to UNKNOWN_FAILURE.
 */
package com.solvidor.clientcore.core.api.errors

internal class AudioTransformerError(
    legId: String,
    message: String? = null
) : MediaClientError(
    code = "media:error:audio_transformer_error",
    message = "Audio Transformer Error for Leg Id $legId: ${message ?: UNKNOWN_FAILURE}"
)
