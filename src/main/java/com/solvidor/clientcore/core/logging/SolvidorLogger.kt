package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ClientConfig
import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Creates a new [SolvidorLogger] instance from the provided lambda callback.
 *
 * @param name The name of the logger.
 * @param level The minimum log level to capture. If `null`, defaults to [ClientConfig.loggingLevel].
 * @param topics The list of topics to include in the logger. If `null`, defaults to [Topic.DEFAULT].
 * @param onLog The lambda callback to invoke when a log message needs to be logged.
 * It receives the log level, topic, message, and an optional throwable.
 * This parameter is required.
 * @return A new [SolvidorLogger] instance that invokes the provided callback on new logs.
 */
fun createSolvidorLogger(
	name: String,
	level: LoggingLevel? = null,
	topics: List<Topic>? = null,
	onLog: (LoggingLevel, Topic, String, Throwable?) -> Unit,
): SolvidorLogger = object : SolvidorLogger {
	override val name = name
	// The defaults are resolved once, when the logger is created. A later change to
	// ClientConfig.loggingLevel does not affect this logger.
	override val minLogLevel = level ?: ClientConfig.loggingLevel
	override val topics = topics ?: Topic.DEFAULT.toList()
	override fun onLog(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?) {
		// This calls the onLog lambda captured from createSolvidorLogger, not this member, because
		// local names take precedence over implicit-receiver members.
		onLog(logLevel, topic, message, throwable)
	}
}

interface SolvidorLogger {
	val name: String
	val minLogLevel: LoggingLevel
	val topics: List<Topic>
	fun onLog(logLevel: LoggingLevel, topic: Topic, message: String, throwable: Throwable?)
}
