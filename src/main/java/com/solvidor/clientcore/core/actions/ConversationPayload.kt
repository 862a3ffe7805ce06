/*
 * A conversation payload is a raw kotlinx JsonObject under another name.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.json.JsonObject

typealias ConversationPayload = JsonObject
