/*
 * Serializable template reference made of a name and optional parameters, which decode as null
 * when absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

import com.solvidor.clientcore.core.api.models.MessageTemplateEvent

@Serializable
data class TemplateObject(
    val name: String,
    val parameters: List<String>? = null
) {
    companion object {
        /**
         * Builds this class from the API model's TemplateObject, copying name and parameters
         * unchanged.
         */
        operator fun invoke(template: MessageTemplateEvent.TemplateObject) = TemplateObject(
            name = template.name,
            parameters = template.parameters
        )
    }
}
