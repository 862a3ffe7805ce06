/*
 * Pairs a TemplateObject with a WhatsappObject from MessageTemplateEvent.
 */
package com.solvidor.clientcore.core.api.models

typealias LabeledOption = Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>
