/*
 * Keeps one back-arrow icon as a composable that is already in its composer-and-flags function
 * form, so callers invoke it directly.
 */
package r9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Static content lambdas: a, the screen header's back arrow. */
object b_2 {
    @JvmField
    val a: (Composer, Int) -> Unit = run {
        val body: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        // The cast relies on the Compose runtime calling a composable lambda with a Composer and
        // an int of changed flags. The auto-mirrored arrow flips in right-to-left layouts.
        @Suppress("UNCHECKED_CAST")
        body as (Composer, Int) -> Unit
    }
}
