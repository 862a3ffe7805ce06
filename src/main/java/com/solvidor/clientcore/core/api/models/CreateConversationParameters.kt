/*
 * Holds optional conversation-creation settings and builds a Properties value from the sort key,
 * custom data and ttl.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json as b_2
import com.solvidor.clientcore.core.actions.Properties

public data class CreateConversationParameters(
    public val name: String? = null,
    public val displayName: String? = null,
    public val imageUrl: String? = null,
    public val ttl: Int? = null,
    public val customSortKey: String? = null,
    public val customData: String? = null
) {
    /**
     * Recomputed on every read; null when all three inputs are null. customData must parse as a
     * JSON object, or this getter throws.
     */
    internal val properties: Properties?
        get() = if (
            ttl == null && customData == null && customSortKey == null
        ) null else {
            Properties(
                customSortKey,
                customData?.let { b_2.Default.parseToJsonElement(it).jsonObject }, ttl
            )
        }
}
