// Stands for material-icons-extended's cached icon fields as the shrunk build names their holder
// (v7.u0_2): F = Icons.Filled.Translate, E_3 = Icons.Filled.PrivacyTip, built on first use; D() the network operator's
// icon on the caller card (read as Icons.Filled.SimCard).
package v7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.ui.graphics.vector.ImageVector

object u0_2 {
    @JvmField var F: ImageVector? = null
    @JvmField var E_3: ImageVector? = null
    /** the cached Icons.Filled.MonetizationOn */
    @JvmField var D: ImageVector? = null

    @JvmStatic
    fun D(): ImageVector = Icons.Filled.SimCard

    /** The project's SecondNumberOfferDialog(onStart, onClose) (app/ui/HomeParts.kt) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(onStart: () -> Any?, onClose: () -> Any?, composer: Any?, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = { app.ui.SecondNumberOfferDialog({ onStart() }, { onClose() }) }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
