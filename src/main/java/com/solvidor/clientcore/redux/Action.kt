package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.actions.ErrorReport

/**
 * Action is the unit of data sent to Store to trigger a state change
 * Its body SHOULD be a subclass of Actionable.
 * It can be more by adding metadata via ActionMeta
 */
class Action<T : Actionable> @JvmOverloads constructor(val body: T, val meta: ActionMeta = ActionMeta()) {
    companion object {
        /**
         * The error action reuses a shallow copy of the source meta, so it keeps the same uuid,
         * entityId and callback.
         */
        internal fun fromException(e: Exception, src: Action<*>): Action<ErrorReport> {
            return Action(ErrorReport(e, src), src.meta.copy())
        }
    }
}
