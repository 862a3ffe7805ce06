/*
 * Fills the list scope built from p1 with one row per element of items, and kind chooses the row
 * type. Kind 0 lays out SubcategoryEntity rows keyed by ItemKeyGenerator(0). Kind 1 uses a G.h_2
 * scope with Category rows and passes no key generator. Any other kind lays out BusinessCountry
 * rows keyed by ItemKeyGenerator(1). Each row is drawn by ListItemContent with kind 0, 1 or 2 over
 * the same items list and with itemContent as its click source.
 */
package app.callerid.ui

import Ob.B_2

import y.k0_2

import app.calllog.widget.ListItemAccessor

class LazyListBuilder(
    @JvmField val items: List<*>,
    @JvmField val itemContent: cc.k_2,
    @JvmField val kind: Int,
) : cc.k_2 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = F.k_2(p1)
                val keyGenerator = ItemKeyGenerator(0)
                // The row count is items.size, and ListItemContent reads items[index] from the
                // same list for each row.
                val count = items.size
                scope.W(
                    count,
                    k0_2(keyGenerator, 16, items),
                    ListItemAccessor(4, items),
                    i0.a_2(
                        ListItemContent(items, itemContent, 0),
                        true,
                        -1091073711,
                    ),
                )
                return B_2.a
            }
            1 -> {
                val scope = G.h_2(p1)
                val count = items.size
                // Unlike the other two kinds, this call passes no key argument and uses U rather
                // than W.
                scope.U(
                    count,
                    ListItemAccessor(5, items),
                    i0.a_2(
                        ListItemContent(items, itemContent, 1),
                        true,
                        1229287273,
                    ),
                )
                return B_2.a
            }
            else -> {
                val scope = F.k_2(p1)
                val keyGenerator = ItemKeyGenerator(1)
                val count = items.size
                scope.W(
                    count,
                    k0_2(keyGenerator, 17, items),
                    ListItemAccessor(6, items),
                    i0.a_2(
                        ListItemContent(items, itemContent, 2),
                        true,
                        -1091073711,
                    ),
                )
                return B_2.a
            }
        }
    }
}
