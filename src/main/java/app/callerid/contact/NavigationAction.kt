package app.callerid.contact

import androidx.navigation.NavHostController
import app.search.SearchViewModel

/** The search screen's leave (kind 1): back to the screen before it. */
class NavigationAction(
    val navController: NavHostController,
    val viewModel: SearchViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
