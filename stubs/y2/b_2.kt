// Stands for lifecycle-viewmodel-compose's LocalViewModelStoreOwner as the shrunk build names it
// (y2.b_2): a = its current owner, read with an explicit composer.
package y2

import a0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Any?): ViewModelStoreOwner? {
        val read: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        return (read as (Composer, Int) -> ViewModelStoreOwner?)(q_2.composerOf(composer), 0)
    }
}
