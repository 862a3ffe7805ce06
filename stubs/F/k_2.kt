// Stands for androidx.compose.foundation.lazy.LazyListScope as the shrunk build names it (F.k_2): the
// scope a lazy list's content fills. Code that cast the scope to it wraps it instead.
package F

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

@Suppress("UNCHECKED_CAST")
class k_2(scope: Any?) {
    val scope: LazyListScope = if (scope is k_2) scope.scope else scope as LazyListScope

    /** items(count, key, contentType, itemContent) */
    fun W(count: Int, key: Any?, contentType: Any?, itemContent: Any) = scope.items(
        count,
        key as ((Int) -> Any)?,
        (contentType as ((Int) -> Any?)?) ?: { null },
        itemContentOf(itemContent)
    )

    companion object {
        /** item(key, contentType, content) with the defaults mask (bit 0 key, bit 1 contentType) */
        @JvmStatic
        fun V(scope: k_2, key: Any?, content: Any, mask: Int) =
            scope.scope.item(if (mask and 1 != 0) null else key, null, content as @Composable LazyItemScope.() -> Unit)
    }

    /**
     * The item content: a composable lambda held as the served ComposableLambda (i0.a_2) is handed on
     * through its four-argument invoke, since Kotlin's cast reads such an object as a Function2.
     */
    private fun itemContentOf(itemContent: Any): @Composable LazyItemScope.(Int) -> Unit =
        if (itemContent is ComposableLambda) { index -> itemContent.invoke(this, index, currentComposer, 0) }
        else itemContent as @Composable LazyItemScope.(Int) -> Unit
}
