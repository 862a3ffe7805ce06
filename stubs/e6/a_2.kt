// Stands for a holder R8 merged from material-icons (j0 = Outlined.StarOutline, f the cached Filled.Lock) and the project's
// overlay-permission check (M) and dialog (G, app/ui/HomeParts.kt).
package e6

import android.content.Context
import android.provider.Settings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Whether the app may draw over other apps (the caller-ID overlay) */
    @JvmStatic
    fun M(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun j0(): ImageVector = Icons.Outlined.StarOutline

    /** Icons.Filled.Call */
    @JvmStatic
    fun c0(): ImageVector = androidx.compose.material.icons.Icons.Filled.Call

    /** Icons.Filled.PersonAdd (the "Create new contact" icon) */
    @JvmStatic
    fun i0(): ImageVector = androidx.compose.material.icons.Icons.Filled.PersonAdd

    /** An icon the build names only by letter (the overlay card's and a toolbar's); Outlined.Info stands in */
    @JvmStatic
    fun k0(): ImageVector = Icons.Outlined.Info

    /** the cached Icons.Filled.Lock, built on first use */
    @JvmField var f: ImageVector? = null
    /** The project's OverlayPermissionDialog(onAllow) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun G(onAllow: () -> Any?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = { app.ui.OverlayPermissionDialog { onAllow() } }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
