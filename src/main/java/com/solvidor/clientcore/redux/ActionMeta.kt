package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.generateUUID

/**
 * ActionMeta gives additional data about an Action
 */
data class ActionMeta(
    var uuid: String = generateUUID(),
    var entityId: String? = null,
    var callback: ((Any) -> Any?)? = null
)
