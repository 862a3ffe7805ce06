/*
 * Request body that wraps a raw JsonObject, which is serialized as that object with no extra
 * field.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import kotlinx.serialization.json.JsonObject

@Serializable(CSConversationEventJsonBodySerializer::class)
internal data class CSConversationEventJsonBody (
    val jsonObject: JsonObject
) : PostConversationEventRequestBody
