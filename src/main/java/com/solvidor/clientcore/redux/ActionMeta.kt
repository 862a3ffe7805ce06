package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.generateUUID

/**
 * ActionMeta gives additional data about an Action
 */
data class ActionMeta(
    var uuid: String = generateUUID(),
    var entityId: String? = null,
    var callback: ((Any) -> Any?)? = null
) {
    // The callback is named by its class: the SDK's own Lambda subclasses carry no lambda metadata to render.
    override fun toString() = "ActionMeta(uuid=$uuid, entityId=$entityId, callback=${callback?.javaClass?.name})"
}
