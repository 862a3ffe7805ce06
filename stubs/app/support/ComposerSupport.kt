// Stands for the inlined Layout's composite-key-hash update (Updater.set of SetCompositeKeyHash after
// remembering the hash), by the readable name app/navigation/ScreenContent.kt calls it.
package app.support

import androidx.compose.runtime.Composer

object ComposerSupport {
    @Suppress("UNCHECKED_CAST")
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
