package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Each level has two forms. One takes a ready string with the throwable last. The other puts the
 * throwable first and the message lambda last, so callers can use trailing-lambda syntax, as in
 * i(topic) { "text" }. Every level shortcut only forwards to the matching log overload with its
 * level fixed.
 */
interface ILoggerAdapter {
    /** Returns an adapter that logs every message under the given topic. */
    fun withTopic(topic: Topic): TopicLoggerAdapter

    /** Logs a lazily built message at the given level. */
    fun log(logLevel: LoggingLevel, topic: Topic, throwable: Throwable?, message: () -> String)
    /** Logs a message at the given level. */
    fun log(
        logLevel: LoggingLevel,
        topic: Topic,
        message: String,
        throwable: Throwable?
    )

    /** Logs at Assert level. */
    fun a(
        topic: Topic, message: String, throwable: Throwable? = null
    ) = log(LoggingLevel.Assert, topic, message, throwable)

    /** Logs at Assert level. */
    fun a(topic: Topic, throwable: Throwable? = null, message: () -> String)
            = log(LoggingLevel.Assert, topic, throwable, message)

    /** Logs at Debug level. */
    fun d(
        topic: Topic, message: String, throwable: Throwable? = null
    ) = log(LoggingLevel.Debug, topic, message, throwable)

    /** Logs at Debug level. */
    fun d(topic: Topic, throwable: Throwable? = null, message: () -> String)
            = log(LoggingLevel.Debug, topic, throwable, message)

    /** Logs at Info level. */
    fun i(topic: Topic, message: String, throwable: Throwable? = null)
            = log(LoggingLevel.Info, topic, message, throwable)

    /** Logs at Info level. */
    fun i(topic: Topic, throwable: Throwable? = null, message: () -> String)
            = log(LoggingLevel.Info, topic, throwable, message)

    /** Logs at Error level. */
    fun e(topic: Topic, message: String, throwable: Throwable? = null)
            = log(LoggingLevel.Error, topic, message, throwable)

    /** Logs at Error level. */
    fun e(topic: Topic, throwable: Throwable? = null, message: () -> String)
            = log(LoggingLevel.Error, topic, throwable, message)

    /** Logs at Verbose level. */
    fun v(topic: Topic, message: String, throwable: Throwable? = null)
            = log(LoggingLevel.Verbose, topic, message, throwable)

    /** Logs at Verbose level. */
    fun v(topic: Topic, throwable: Throwable? = null, message: () -> String)
            = log(LoggingLevel.Verbose, topic, throwable, message)

    /** Logs at Warn level. */
    fun w(topic: Topic, message: String, throwable: Throwable? = null)
            = log(LoggingLevel.Warn, topic, message, throwable)

    /** Logs at Warn level. */
    fun w(topic: Topic, throwable: Throwable? = null, message: () -> String)
            = log(LoggingLevel.Warn, topic, throwable, message)
}
