// Stands for a merged holder of material-icons facades as the shrunk build names it (a6.b_2): z =
// Icons.Filled.Share, C = Icons.Filled.Delete.
package a6

import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** Icons.Filled.Delete */
    @JvmStatic
    fun C(): ImageVector = Icons.Filled.Delete

    /** Icons.Filled.Share */
    @JvmStatic
    fun z(): ImageVector = Icons.Filled.Share

    /** an icon described "Share" (Icons.Filled.Share stands in) */
    @JvmStatic
    fun F(): ImageVector = Icons.Filled.Share

    /** An icon the build names only by letter (AppComposables' kind 4); Icons.Filled.Info stands in */
    @JvmStatic
    fun E(): ImageVector = Icons.Filled.Info

    /** Icons.Filled.ArrowDropDown (a guess: the number item's "down icon") */
    @JvmStatic
    fun D(): ImageVector = Icons.Filled.ArrowDropDown
    /** The project's SettingsInfoDialog(onDismiss) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(onDismiss: () -> Any?, composer: Any?, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = { app.ui.SettingsInfoDialog { onDismiss() } }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }

    /** kotlin-reflect's error scope for a debug name and its types (the scope stands as the pair) */
    @JvmStatic
    fun p(debugName: String, types: Any?): Any? = debugName to types
}
