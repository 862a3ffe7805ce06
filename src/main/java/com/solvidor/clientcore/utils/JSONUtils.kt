/*
 * Converts arbitrary Kotlin values into kotlinx.serialization JSON trees. toJsonElement dispatches
 * on the runtime type, and the array and map helpers call it again for each element, so nested
 * maps, lists and arrays become nested JsonObject and JsonArray values.
 */
package com.solvidor.clientcore.utils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

internal fun Array<*>.toJsonArray() =
    JsonArray(map { it.toJsonElement() })

internal fun Iterable<*>.toJsonArray() =
    JsonArray(map { it.toJsonElement() })

internal fun Any?.toJsonElement(): JsonElement = when (this) {
    is String -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Map<*, *> -> toJsonObject()
    is List<*> -> toJsonArray()
    is Array<*> -> toJsonArray()
    is JsonElement -> this
    is Serializable -> Json.encodeToJsonElement(this)
    else -> JsonNull
}

/**
 * Keys are turned into text with toString, so a null key becomes "null", and keys with the same
 * string form collapse into one entry.
 */
internal fun Map<*, *>.toJsonObject() =
    JsonObject(
        mapKeys { it.key.toString() }.mapValues { entry -> entry.value.toJsonElement() }
    )
