package com.solvidor.clientcore.core.logging

import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import com.solvidor.clientcore.core.SdkInfo
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.generateUUID

/**
 * The base logger class that adapts the Kermit backend to the client logging requirements.
 *
 * @param name The name of the logger.
 * @param minLogLevel The minimum logging level to output.
 */
abstract class BaseSolvidorLogger(
    final override val name: String,
    final override val minLogLevel: LoggingLevel
) : SolvidorLogger {

    /**
     * Shares Kermit's global writers but applies this logger's own minimum severity.
     */
    private val config = object : LoggerConfig {
        override val logWriterList = Logger.config.logWriterList
        override val minSeverity = this@BaseSolvidorLogger.minLogLevel.toSev()
    }

    private val version = SdkInfo.version
    /**
     * Range 1..5 is inclusive, so this keeps five characters as a per-instance marker.
     */
    private val uuid = generateUUID().substring(1..5)
    private val rootTag = "$name::solvidor.core.$uuid.$version"
    private val kermitLogger = Logger(config)

    final override fun onLog(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?) {
        // Tag example: name "a", topic name "b", tag "c" gives
        // "a::solvidor.core.<uuid>.<version>.b.c".
        kermitLogger.log(
            logLevel.toSev(),
            "$rootTag.${topic.name}.${topic.tag}",
            throwable,
            message
        )
    }
}
