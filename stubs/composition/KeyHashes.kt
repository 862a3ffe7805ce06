// Stands for the inlined Layout's composite-key-hash update (remember the hash, then Updater.set of
// SetCompositeKeyHash), by the readable name app/ui/screens/ScreenContent.kt calls it.
package composition

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object KeyHashes {
    @Suppress("UNCHECKED_CAST")
    fun update(hash: Int, composer: Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}

/**
 * The same update under the name app/callerid/contact/ContactSearchContent.kt calls it, with
 * startGroupModifier: the modifier clipped to a rounded shape of the given radius, inside a newly
 * opened replace group.
 */
object HashingKt {
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) = KeyHashes.update(hash, composer, value, setter)

    fun startGroupModifier(radius: Int, modifier: androidx.compose.ui.Modifier, composer: Composer, key: Int): androidx.compose.ui.Modifier {
        composer.startReplaceGroup(key)
        return modifier.clip(RoundedCornerShape(radius.dp))
    }
}
