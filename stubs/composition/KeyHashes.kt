// Stands for the inlined Layout's composite-key-hash update (remember the hash, then Updater.set of
// SetCompositeKeyHash), by the readable name app/ui/screens/ScreenContent.kt calls it.
package composition

import androidx.compose.runtime.Composer

object KeyHashes {
    @Suppress("UNCHECKED_CAST")
    fun update(hash: Int, composer: Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
