// Stands for androidx.compose.foundation.lazy.grid.LazyGridScope as the shrunk build names it (G.h_2):
// the scope a lazy grid's content fills. Code that cast the scope to it wraps it instead.
package G

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

@Suppress("UNCHECKED_CAST")
class h_2(scope: Any?) {
    val scope: LazyGridScope = if (scope is h_2) scope.scope else scope as LazyGridScope

    /** items(count, contentType = contentType, itemContent = itemContent) */
    fun U(count: Int, contentType: Any?, itemContent: Any) = scope.items(
        count,
        contentType = (contentType as ((Int) -> Any?)?) ?: { null },
        itemContent = itemContentOf(itemContent)
    )

    /**
     * The item content: a composable lambda held as the served ComposableLambda (i0.a_2) is handed on
     * through its four-argument invoke, since Kotlin's cast reads such an object as a Function2.
     */
    private fun itemContentOf(itemContent: Any): @Composable LazyGridItemScope.(Int) -> Unit =
        if (itemContent is ComposableLambda) { index -> itemContent.invoke(this, index, currentComposer, 0) }
        else itemContent as @Composable LazyGridItemScope.(Int) -> Unit
}
