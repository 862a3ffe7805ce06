package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.LoggingLevel

/**
 * Binds one fixed topic to every call, so callers write d("...") instead of passing a topic each
 * time; each method here only forwards to the wrapped adapter's overload that takes the topic
 * first. Each level has two forms: an eager String message with an optional throwable, and a
 * lambda message whose throwable comes first so the lambda can trail, as in d { "..." } or
 * e(error) { "..." }. Through Kotlin delegation all ILoggerAdapter members stay callable on this
 * object, so a message can still be logged under another topic. Only ILoggerAdapter members are
 * forwarded; other members of the wrapped LoggerAdapter are not reachable through this class.
 */
class TopicLoggerAdapter(
    private val topic: Topic,
    loggerAdapter: LoggerAdapter
) : ILoggerAdapter by loggerAdapter {
    /**
     * Logs a warning message with an optional throwable.
     *
     * @param message The message to log.
     * @param throwable The throwable to log.
     */
    fun w(
        message: String,
        throwable: Throwable? = null
    ) = w(topic, message, throwable)

    /**
     * Logs a warning message with an optional throwable.
     *
     * @param message The lambda function that produces the warning message.
     * @param throwable The throwable to log.
     */
    fun w(
        throwable: Throwable? = null,
        message: () -> Any
    ) = w(topic, throwable) { message().toString() }

    /**
     * Logs an informational message with an optional throwable.
     *
     * @param message The message to log.
     * @param throwable The throwable to log.
     */
    fun i(
        message: String,
        throwable: Throwable? = null
    ) = i(topic, message, throwable)


    /**
     * Logs an informational message with an optional throwable.
     *
     * @param message The lambda function that produces the informational message.
     * @param throwable The throwable to log.
     */
    fun i(
        throwable: Throwable? = null,
        message: () -> Any
    ) = i(topic, throwable) { message().toString() }

    /**
     * Logs a debug message with an optional throwable.
     *
     * @param message The log message.
     * @param throwable The throwable to log.
     */
    fun d(
        message: String,
        throwable: Throwable? = null
    ) = d(topic, message, throwable)

    /**
     * Logs a debug message with an optional throwable.
     *
     * @param message The lambda function that produces the debug message.
     * @param throwable The throwable to log.
     */
    fun d(
        throwable: Throwable? = null,
        message: () -> Any
    ) = d(topic, throwable) { message().toString() }

    /**
     * Logs an assert message with an optional throwable.
     *
     * @param message The message to log.
     * @param throwable The throwable to log.
     */
    fun a(
        message: String,
        throwable: Throwable? = null
    ) = a(topic, message, throwable)

    /**
     * Logs an assert message with an optional throwable.
     *
     * @param message The lambda function that produces the assert message.
     * @param throwable The throwable to log.
     */
    fun a(
        throwable: Throwable? = null,
        message: () -> Any
    ) = a(topic, throwable) { message().toString() }

    /**
     * Logs a verbose message with an optional throwable.
     *
     * @param message The message to log.
     * @param throwable The throwable to log.
     */
    fun v(
        message: String,
        throwable: Throwable? = null
    ) = v(topic, message, throwable)

    /**
     * Logs a verbose message with an optional throwable.
     *
     * @param message The lambda function that produces the verbose message.
     * @param throwable The throwable to log.
     */
    fun v(
        throwable: Throwable? = null,
        message: () -> Any
    ) = v(topic, throwable) { message().toString() }


    /**
     * Logs an error message with an optional throwable.
     *
     * @param message The message to log.
     * @param throwable The throwable to log.
     */
    fun e(
        message: String,
        throwable: Throwable? = null
    ) = e(topic, message, throwable)

    /**
     * Logs an error message with an optional throwable.
     *
     * @param message The lambda function that produces the error message.
     * @param throwable The throwable to log.
     */
    fun e(
        throwable: Throwable? = null,
        message: () -> Any
    ) = e(topic, throwable) { message().toString() }
}
