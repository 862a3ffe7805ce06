/*
 * Serializable pair of policy and locale; the companion invoke lets WhatsappObject(event) copy
 * both fields from a MessageTemplateEvent.WhatsappObject.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import kotlinx.serialization.Serializable

@Serializable
data class WhatsappObject(
    val policy: String,
    val locale: String
) {
    companion object {
        operator fun invoke(whatsapp: MessageTemplateEvent.WhatsappObject) =
            WhatsappObject(whatsapp.policy, whatsapp.locale)
    }
}
