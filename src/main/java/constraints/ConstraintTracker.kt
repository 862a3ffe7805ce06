package constraints

import android.content.Context
import java.util.LinkedHashSet
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Base class for constraint trackers.
 */
abstract class ConstraintTracker(context: Context, val taskExecutor: TaskExecutor) {
    @Suppress("MemberVisibilityCanBePrivate")
    val appContext: Context = context.applicationContext
    val lock = Object()
    val listeners = LinkedHashSet<ConstraintListener<Any?>>()
    @JvmField
    var state: Any? = null

    abstract fun startTracking()

    abstract fun stopTracking()

    abstract fun readState(): Any

    /**
     * Removes a [ConstraintListener] from this tracker. If no more listeners are left, it will
     * stop tracking underlying changes from the source.
     *
     * @param listener A [ConstraintListener] passed to [.removeListener].
     */
    fun removeListener(listener: ConstraintListener<Any?>) {
        synchronized(lock) {
            // Tracking stops only when this call actually removed the listener and emptied the
            // set. Removing an unknown listener changes nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    /**
     * Sets a new `state` and notifies each listener from [.listeners] of
     * the change.
     *
     * @param newState The new state.
     */
    fun setState(newState: Any?) {
        synchronized(lock) {
            // A repeated equal non-null state is dropped. A null state always notifies, even when
            // the previous one was null too.
            if (state != null && state == newState) {
                return
            }
            state = newState
            // The listeners are copied under the lock, so adding or removing one later does not
            // change this dispatch.
            val listenersList = listeners.toList()
            taskExecutor.mainThreadExecutor.execute {
                listenersList.forEach {
                    // Reads state when the main-thread task runs, so a newer value may be
                    // delivered.
                    it.onConstraintChanged(state)
                }
            }
        }
    }
}
