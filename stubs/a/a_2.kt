// Stands for the shrunk build's merged androidx.compose.ui.res helpers (a.a_2): stringResource
// called with an explicit composer.
package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object a_2 {
    /** stringResource(id) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun H(composer: Any?, id: Int): String {
        val read: @Composable () -> String = { stringResource(id) }
        return (read as (Composer, Int) -> String)(composer as Composer, 0)
    }
}
