/*
 * Wraps the guide page's composable in a plain function that takes its Composer and changed flags
 * explicitly.
 */
package app.features

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.callerid.ui.CallerIdComposablesKt
import app.lorvitec.data.LorviTecViewModel
import app.ui.numbers.UserViewModel

/** The home pager's guide page: the business guide (CallerIdComposablesKt.HomeScreen, whose restart lambda takes the same four). */
object GuideScreens {
    @Suppress("UNCHECKED_CAST")
    fun guideScreen(
        navController: NavController,
        paddingValues: PaddingValues,
        userViewModel: UserViewModel,
        lorviTecViewModel: LorviTecViewModel,
        composer: Composer,
        changed: Int
    ) {
        // Cast to its (Composer, Int) shape and called with the caller's changed flags.
        // navController must really be a NavHostController, or the cast inside throws
        // ClassCastException.
        val content: @Composable () -> Unit = {
            CallerIdComposablesKt.HomeScreen(navController as NavHostController, paddingValues, userViewModel, lorviTecViewModel)
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
