/*
 * Gathers optional conversation changes, using Option to tell an unset field (None) from a
 * supplied one. The properties getter combines ttl, customSortKey and customData into the
 * request's Properties block.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.UpdateConversationRequest
import com.solvidor.clientcore.utils.Option
import com.solvidor.clientcore.utils.none
import com.solvidor.clientcore.utils.some
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json as ApiFormat

data class UpdateConversationParameters @JvmOverloads constructor(
    val name: Option<String> = none(),
    val displayName: Option<String> = none(),
    val imageUrl: Option<String> = none(),
    val ttl: Option<Int> = none(),
    val customSortKey: Option<String> = none(),
    val customData: Option<String> = none(),
) {

    /**
     * Returns none() when ttl, customData and customSortKey are all unset. Returns some(null) when
     * ttl is unset and the other two both contain null. Any other mix gives a populated
     * Properties.
     */
    internal val properties: Option<UpdateConversationRequest.Properties?>
        get() = if (ttl is Option.None && customData is Option.None && customSortKey is Option.None) none()
        else if (
            ttl is Option.None &&
            customData.contains(null) &&
            customSortKey.contains(null)
        ) some(null)
        else {
            // customData text is parsed as JSON and must be an object. Text like "[1]" makes
            // jsonObject throw, and malformed text makes the parse throw.
            some(
                UpdateConversationRequest.Properties(
                    customSortKey,
                    customData.mapNotNull { ApiFormat.Default.parseToJsonElement(it).jsonObject },
                    ttl
                )
            )
        }
}
