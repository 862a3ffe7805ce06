/*
 * Overwrites the logging level shared by every ClientConfig; public inline functions may call it.
 */
package com.solvidor.clientcore.core.api

import kotlin.PublishedApi as c_2

@c_2
internal fun setDefaultLoggingLevel(level: LoggingLevel) {
    ClientConfig.loggingLevel = level
}
