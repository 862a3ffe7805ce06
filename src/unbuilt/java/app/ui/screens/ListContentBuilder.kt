/*
 * Passes items.size, a ListItemAccessor and a ListItemsContent row renderer to lazy.W, then adds
 * ItemButtonContent and SectionHeaderItem through two F.k_2.V calls, in that order. The row
 * renderer takes visibleState as its selected state and onSearch, onSelect and onClose as its
 * click, edit and delete callbacks; index becomes the button's index.
 */
package app.ui.screens

import app.calllog.widget.ListItemAccessor

class ListContentBuilder(
    val items: List<*>,
    val visibleState: a0.X_2<Any?>,
    val onSearch: Function1<Any?, Any?>,
    val onSelect: Function1<Any?, Any?>,
    val onClose: Function1<Any?, Any?>,
    val index: Int,
    val actions: androidx.navigation.NavController,
    val contentState: a0.X_2<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        val lazy = F.k_2(p)
        lazy.W(
            items.size,
            null,
            ListItemAccessor(3, items),
            i0.a_2(ListItemsContent(items, visibleState, onSearch, onSelect, onClose), true, -632812321)
        )
        F.k_2.V(
            lazy,
            null,
            i0.a_2(ItemButtonContent(index, actions, contentState), true, 657394993),
            3
        )
        F.k_2.V(
            lazy,
            null,
            i0.a_2(SectionHeaderItem(contentState, 1, actions), true, -1357277464),
            3
        )
        return Unit
    }
}
