/*
 * Maps a small integer code to one of four executor qualifiers and wraps the matching Executor
 * from the container in an ExecutorDispatcher. The companion's shared instances use codes 0 to 3,
 * and create looks the executor up anew on each call.
 */
package app.executors

import app.components.ComponentContainer
import app.coroutines.ExecutorDispatcher
import app.dispatch.ComponentFactory
import app.dispatch.Qualified
import java.util.concurrent.Executor
import app.qualifiers.BackgroundQualifier
import app.qualifiers.BlockingQualifier
import app.qualifiers.LightweightQualifier
import app.qualifiers.UiQualifier

// Each instance supplies a dispatcher backed by the executor registered under its qualifier.
class ExecutorProvider(@JvmField val constant: Int) : ComponentFactory<ExecutorDispatcher> {
    companion object {
        @JvmField
        val BACKGROUND = ExecutorProvider(0)
        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)
        @JvmField
        val BLOCKING = ExecutorProvider(2)
        @JvmField
        val UI = ExecutorProvider(3)
    }

    override fun create(container: ComponentContainer): ExecutorDispatcher {
        // Any code other than 0, 1 or 2 selects UiQualifier, so code 3 and out-of-range values
        // such as 7 both resolve to the UI executor.
        val qualifierClass = when (constant) {
            0 -> BackgroundQualifier::class.java
            1 -> LightweightQualifier::class.java
            2 -> BlockingQualifier::class.java
            else -> UiQualifier::class.java
        }
        val executor = container.get(Qualified(qualifierClass, Executor::class.java))
        return ExecutorDispatcher(executor)
    }
}
