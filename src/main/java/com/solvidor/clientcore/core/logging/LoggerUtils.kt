/*
 * Adds logging to two kinds of calls: messages tied to an action, and callbacks. The action
 * extensions put the action body's class name and its meta uuid in front of the caller's text,
 * then pass the result to the adapter's method of the same name. The callback factories return a
 * function that takes the same arguments, writes one log line and then calls the wrapped function.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.redux.Action

private typealias UnaryFunction<P1, R> = Function1<P1, R>
private typealias BinaryFunction<P1, P2, R> = Function2<P1, P2, R>
private typealias TernaryFunction<P1, P2, P3, R> = Function3<P1, P2, P3, R>

/**
 * All six action overloads build the same prefix. For an anonymous body class, simpleName is null,
 * so the prefix reads unknown followed by the uuid.
 */
fun TopicLoggerAdapter.v(action: Action<*>, fn: Function0<String>) {
    v { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}
fun TopicLoggerAdapter.d(action: Action<*>, fn: Function0<String>) {
    d { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}
fun TopicLoggerAdapter.i(action: Action<*>, fn: Function0<String>) {
    i { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}
fun TopicLoggerAdapter.w(action: Action<*>, fn: Function0<String>) {
    w { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}
fun TopicLoggerAdapter.e(action: Action<*>, fn: Function0<String>) {
    e { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}
fun TopicLoggerAdapter.a(action: Action<*>, fn: Function0<String>) {
    a { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

internal fun <R, P1> callbackLogger1(
    fn: UnaryFunction<P1, R>,
    logger: TopicLoggerAdapter,
    tag: String
) = object:UnaryFunction<P1, R> {
    // Only an Exception takes the error branch; a null or any other Throwable is logged as a
    // param. With tag Login and an exception whose message is timeout and which has no cause, the
    // line is "Login Callback - Error: timeout " with a trailing space.
    override fun invoke(p: P1): R {
        if (p is Exception) {
            logger.e { "$tag Callback - Error: ${p.message} ${p.cause ?: ""}" }
        } else {
            logger.i { "$tag Callback - params: $p" }
        }
        // The wrapped function runs after logging in both branches, and its result passes through
        // unchanged.
        return fn(p)
    }
}

internal fun <R, P1, P2> callbackLogger2(
    fn: BinaryFunction<P1, P2, R>,
    logger: TopicLoggerAdapter,
    tag: String
) = object:BinaryFunction<P1, P2, R> {
    override fun invoke(p1: P1, p2: P2): R {
        // Only the first argument is tested, so an Exception passed as p2 is printed among the
        // params.
        if (p1 is Exception) {
            logger.e { "$tag Callback - Error: ${p1.message} ${p1.cause ?: ""}" }
        } else {
            logger.i { "$tag Callback - params: $p1, $p2" }
        }
        return fn(p1, p2)
    }
}

internal fun <R, P1, P2, P3> callbackLogger3(
    fn: TernaryFunction<P1, P2, P3, R>,
    logger: TopicLoggerAdapter,
    tag: String
) = object:TernaryFunction<P1, P2, P3, R> {
    override fun invoke(p1: P1, p2: P2, p3: P3): R {
        if (p1 is Exception) {
            logger.e { "$tag Callback - Error: ${p1.message} ${p1.cause ?: ""}" }
        } else {
            logger.i { "$tag Callback - params: $p1, $p2, $p3" }
        }
        return fn(p1, p2, p3)
    }
}

/**
 * The extension and plain forms compile to the same JVM signature (function, logger, tag), so
 * distinct JvmName values let both exist.
 */
@JvmName("callbackLogger1Of")
internal fun <R, P1> UnaryFunction<P1, R>.callbackLogger1(logger: TopicLoggerAdapter, tag: String) =
    callbackLogger1(this, logger, tag)

@JvmName("callbackLogger2Of")
internal fun <R, P1, P2> BinaryFunction<P1, P2, R>.callbackLogger2(logger: TopicLoggerAdapter, tag: String) =
    callbackLogger2(this, logger, tag)

@JvmName("callbackLogger3Of")
internal fun <R, P1, P2, P3> TernaryFunction<P1, P2, P3, R>.callbackLogger3(logger: TopicLoggerAdapter, tag: String) =
    callbackLogger3(this, logger, tag)
