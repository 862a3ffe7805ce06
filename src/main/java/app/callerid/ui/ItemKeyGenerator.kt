/*
 * Builds list keys of the form index-suffix from an item index and the item, where the suffix is
 * an entry id or the hashCode of the item's string form. Kinds 3 to 6 instead render one of four
 * composables through composeWith and return B_2.a.
 */
package app.callerid.ui

import Ob.B_2

import com.gartenia.callerid.data.BusinessCountry
import com.gartenia.callerid.model.lorviTec.SubcategoryEntity

import screens.ScreenContent

import secondnumber.SecondNumberContent
import secondnumber.SecondNumberPanel

class ItemKeyGenerator(
    @JvmField val kind: Int,
) : cc.n_2 {
    /**
     * The first argument is ignored and only kind is kept.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val index = p1 as Int
                val entry = p2 as SubcategoryEntity
                // Entries without an id all share the fallback suffix, so at index 3 such an entry
                // yields 3-123321 and only the index keeps their keys apart.
                return "$index-${entry.id ?: "123321"}"
            }
            1 -> {
                val index = p1 as Int
                val country = p2 as BusinessCountry
                // The key depends only on BusinessCountry.toString and the index, and different
                // strings can still share a hashCode.
                val hashCode = country.toString().hashCode()
                return "$index-$hashCode"
            }
            2 -> {
                val index = p1 as Int
                // A null string is turned into the text null before hashing, so a null item and
                // the literal string null produce the same key.
                val hashCode = (p2 as String?).toString().hashCode()
                return "$index-$hashCode"
            }
            3 -> {
                composeWith(p1 as a0.m) { SecondNumberContent() }
                return B_2.a
            }
            4 -> {
                composeWith(p1 as a0.m) { ScreenContent() }
                return B_2.a
            }
            5 -> {
                composeWith(p1 as a0.m) { SecondNumberPanel() }
                return B_2.a
            }
            6 -> {
                composeWith(p1 as a0.m) { CallScreen() }
                return B_2.a
            }
            else -> {
                val index = p1 as Int
                val hashCode = p2.toString().hashCode()
                return "$index-$hashCode"
            }
        }
    }
}
