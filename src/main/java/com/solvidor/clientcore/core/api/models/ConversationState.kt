/*
 * Three conversation states: active, inactive or deleted.
 */
package com.solvidor.clientcore.core.api.models

enum class ConversationState { ACTIVE, INACTIVE, DELETED }
