// Stands for a merged holder R8 made of library statics and an app composable (e9.n_2): k = the verify
// screen's footer (app.ui.VerifyFooter), called with an explicit composer.
package e9

import a0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

object n_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(first: Boolean, second: Boolean, navController: NavController, composer: Any?, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = { app.ui.VerifyFooter(navController) }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
