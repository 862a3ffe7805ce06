/*
 * Sends each log call to a list of loggers that is built once at construction. The list holds an
 * optional console logger, then a WebRTC logger that exists only at Verbose, then the caller's
 * custom loggers. A logger gets a message only if its minLogLevel is at or below the message level
 * and its topics contain the topic.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ClientConfig
import com.solvidor.clientcore.core.api.LoggingLevel
import com.solvidor.clientcore.core.api.errors.CustomLoggersLimitReached
import com.solvidor.clientcore.core.api.errors.toSolvidorError

open class LoggerAdapter(
    consoleLogLevel: LoggingLevel = ClientConfig.loggingLevel,
    customLoggers: List<SolvidorLogger>,
    disableInternalLogger: Boolean = false
): ILoggerAdapter {
    private val loggers: List<SolvidorLogger>

    init {
        // Built-in loggers that are turned off become nulls here, and those nulls are dropped
        // after the size check.
        val tempList = listOf<SolvidorLogger?>(
            consoleLogLevel.takeUnless { disableInternalLogger }?.let { ConsoleLogger(it) },
            if (consoleLogLevel == LoggingLevel.Verbose && !disableInternalLogger)
                WebRTCLogger()
            else null,
        ).plus(customLoggers)

        // Only custom loggers count toward the limit, so ten pass and eleven throw, whatever the
        // built-in loggers are.
        customLoggers.toTypedArray().checkSize()

        loggers = tempList.filterNotNull()
    }

    override fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        throwable: Throwable?,
        message: () -> String
    ) {
        val matching = loggers.filter { it.minLogLevel <= logLevel }
            .filter { it.topics.contains(topic) }
        // The message is built once and shared by all matching loggers
        val text = message.invoke()
        matching.forEach { it.onLog(logLevel, topic, text, throwable) }
    }

    override fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        message: String,
        throwable: Throwable?
    ) {
        // This applies the same level and topic filter as the lambda overload, in the same order.
        loggers.filter { it.minLogLevel <= logLevel }
            .filter { it.topics.contains(topic) }
            .forEach { it.onLog(logLevel, topic, message, throwable) }
    }

    private fun Array<SolvidorLogger>.checkSize() {
        if (size > 10) {
            CustomLoggersLimitReached(size).run { throw toSolvidorError() }
        }
    }

    /** Returns an adapter that logs every message under the given topic. */
    override fun withTopic(topic: Topic) = TopicLoggerAdapter(topic, this)
}
