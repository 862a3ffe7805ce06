/*
 * A media error with a fixed code and message for failed media creation.
 */
package com.solvidor.clientcore.core.api.errors

internal class CreateMediaError() : MediaClientError(
    code = "media:error:create-media",
    message = "Could not create media"
)
