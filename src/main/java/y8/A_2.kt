/*
 * Keeps one forward-arrow icon, padded 8 dp on every side, as a ready composable in its
 * composer-and-flags function form.
 */
package y8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/** Static content lambdas: a, the gift banner's forward arrow. */
object A_2 {
    @JvmField
    val a: (Composer, Int) -> Unit = run {
        val body: @Composable () -> Unit = {
            Icon(Icons.AutoMirrored.Filled.ArrowForwardIos, contentDescription = null, modifier = Modifier.padding(8.dp))
        }
        // The cast relies on the Compose runtime calling a composable lambda with a Composer and
        // an int of changed flags. The auto-mirrored arrow points the other way in right-to-left
        // layouts.
        @Suppress("UNCHECKED_CAST")
        body as (Composer, Int) -> Unit
    }
}
