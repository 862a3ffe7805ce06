// Stands for the shrunk build's merged holder of androidx.activity's ActivityResultContracts (app.ui.support2.H_2,
// the contract chosen by kind: 1 GetContent, 3 RequestPermission, 6 TakePicturePreview) and of
// ui-geometry's Size packing (c); f and g are the project's home menu item and profile header (app/ui/HomeParts.kt).
package app.ui.support2

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class H_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract = when (kind) {
        1 -> ActivityResultContracts.GetContent()
        3 -> ActivityResultContracts.RequestPermission()
        6 -> ActivityResultContracts.TakePicturePreview()
        else -> throw IllegalArgumentException("contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    companion object {
        /** Size(width, height) as its packed long */
        @JvmStatic
        fun c(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

        /** The project's HomeMenuItem(icon, title, subtitle, color, onClick = action(navController)); bit 4 of mask: color defaulted (the theme's onBackground) */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun f(
            navController: androidx.navigation.NavController, icon: androidx.compose.ui.graphics.painter.Painter, title: String,
            subtitle: String?, color: Long, action: (Any?) -> Any?, composer: Any?, changed: Int, mask: Int
        ) {
            val body: @androidx.compose.runtime.Composable () -> Unit = {
                app.ui.HomeMenuItem(
                    icon, title, subtitle,
                    if (mask and 16 != 0) androidx.compose.material3.MaterialTheme.colorScheme.onBackground
                    else androidx.compose.ui.graphics.Color(color.toULong())
                ) { action(navController) }
            }
            (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
        }

        /** The project's ProfileHeader, with the composer second */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun g(
            changed: Int, composer: Any?, onProfileClick: () -> Any?, onImageClick: () -> Any?, onEditPhoto: () -> Any?,
            name: String, phone: String, imageUrl: String?, loading: Boolean
        ) {
            val body: @androidx.compose.runtime.Composable () -> Unit = {
                app.ui.ProfileHeader({ onProfileClick() }, { onImageClick() }, { onEditPhoto() }, name, phone, imageUrl, loading)
            }
            (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
        }
    }
}
