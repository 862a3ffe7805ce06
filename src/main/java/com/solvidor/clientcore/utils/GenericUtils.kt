package com.solvidor.clientcore.utils

/**
 * Extracts the value of a query parameter from the URI, URL-decoded.
 */
inline fun String.getQueryParameter(parameter: String): String? =
    substringAfter(delimiter = "?")
        .split("&")
        .map { it.split(delimiters = arrayOf("=")) }
        .firstOrNull { it.size == 2 && it[0] == parameter }
        ?.get(1)?.let { java.net.URLDecoder.decode(it, "UTF-8") }

/**
 * Obscures the Bearer token in the Authorization header.
 */
inline fun Map<String, String>.maskAuthHeader() =
    mapValues { (k, v) -> if (k == "Authorization" && v.startsWith("bearer ", true)) "Bearer <token>" else v }

/**
 * Obscures the contents of the token property.
 */
inline fun Map<String, String>.maskTokenProperty() =
    mapValues { (k, v) -> if (k == "token" && v != "null") "<token>" else v }

/**
 * Builds a `ClassName(key=value, ...)` string with the token property masked.
 */
inline fun Any.toMaskedString(properties: Map<String, String>) =
    "${this::class.simpleName}(${properties.maskTokenProperty().map { "${it.key}=${it.value}" }.joinToString(", ")})"
