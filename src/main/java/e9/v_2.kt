package e9

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.lorvitec.data.LorviTecViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens.AppUtils

/**
 * Restart lambda by kind: 0 calls DetailListScreen again with its captured arguments. The tree's
 * app.callerid.ui.TypedAction has this shape (its kinds 0 and 1) but waits in src/unbuilt for its kind 2's
 * CallScreenKt.SecondNumberScreen, declared nowhere.
 */
class v_2(
    private val navController: NavController,
    private val innerPadding: E.k0_2,
    private val userViewModel: UserViewModel,
    private val key: String?,
    private val type: Int,
    private val title: String?,
    private val listViewModel: LorviTecViewModel,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> AppUtils.DetailListScreen(
                navController, innerPadding, userViewModel, key, type, title, listViewModel, composer, a0.d_2.b0(changed or 1)
            )
        }
    }
}
