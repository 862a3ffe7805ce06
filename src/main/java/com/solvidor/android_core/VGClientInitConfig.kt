/*
 * Adds startup logging options to the client settings: the level, extra loggers and whether the
 * built-in logger is off; @JvmOverloads gives Java callers overloads that omit trailing defaults.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.ClientConfig
import com.solvidor.clientcore.core.api.ClientConfigRegion
import com.solvidor.clientcore.core.api.DefaultConfig
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.logging.SolvidorLogger

class VGClientInitConfig @JvmOverloads constructor(
    var loggingLevel: LoggingLevel = ClientConfig.loggingLevel,
    var customLoggers: List<SolvidorLogger> = listOf(),
    var disableInternalLogger: Boolean = false,
    region: ClientConfigRegion = DefaultConfig.REGION
) : VGClientConfig(region)
