/*
 * A fixed InternalError for a null where a value was expected.
 */
package com.solvidor.clientcore.core.api.errors

internal class UnexpectedNullValue() : InternalError(
    code = "internal:error:unexpected-null",
    message = "Unexpected null value"
)
