package app.ui.lazy

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.appwidget.lazy.LazyListScope

/**
 * A Glance lazy list's scope as the compiled list builders fill it: each (item id, row) pair added to [items]
 * becomes an item of [scope].
 */
class ListBuilderScope(private val scope: LazyListScope) {
    val items = Items()

    inner class Items {
        fun add(item: Pair<Long, Any>): Boolean {
            val row = item.second as ComposableLambda
            scope.item(item.first) { row.invoke(this, currentComposer, 0) }
            return true
        }
    }
}

/** One item of a Glance lazy list: [content]'s row at [index], as the compiled list builders make it. */
class IndexedItemContent(
    private val content: ComposableLambda,
    private val index: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content(scope, index, composer, 0)
    }
}
