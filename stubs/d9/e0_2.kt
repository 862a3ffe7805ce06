// Stands for a holder R8 merged from compose-ui's clip (r) and the project's billing message
// dialog (k, app/ui/HomeParts.kt), called with an explicit composer.
package d9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavController

object e0_2 {
    /** Modifier.clip(shape) */
    @JvmStatic
    fun r(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** The project's BillingMessageDialog: its premium button opens the premium screen */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(navController: NavController, onDismiss: () -> Any?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            app.ui.BillingMessageDialog({ navController.navigate("PremiumScreen") }, { onDismiss() })
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
