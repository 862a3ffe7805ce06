/*
 * Fallback settings: region US, and logging at the Warn level.
 */
package com.solvidor.clientcore.core.api

object DefaultConfig {
    val REGION = ClientConfigRegion.US
    val LOGGING_LEVEL = LoggingLevel.Warn
}
