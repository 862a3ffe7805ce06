package com.solvidor.clientcore.core.middlewares.http

/**
 * Error handed to the request callback when the transport fails.
 */
class HTTPClientError(message: String = "", cause: java.lang.Exception? = null) : Exception(message, cause)
