/*
 * Navigation callback whose argument type depends on mode: mode 0 expects a NavOptionsBuilder, any
 * other mode a StartNumber or null, and an argument of the wrong type fails the cast.
 */
package app.actions

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationBuilder as MenuDone
import com.gartenia.callerid.model.secondnumber.StartNumber

class NavigationAction2(
    private val navigator: NavHostController,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // pops up to the current destination before navigating
                val builder = it as NavOptionsBuilder
                val route = navigator.currentDestination?.route
                // With no current route the builder is left unchanged.
                if (route != null) {
                    builder.popUpTo(route, MenuDone(26) as (androidx.navigation.PopUpToBuilder) -> Unit)
                }
            }
            else -> {
                // A null StartNumber or a null number leaves the last segment empty, giving
                // SelectNumberScreen/null/null/.
                val number = it as StartNumber?
                navigator.navigate("SelectNumberScreen/null/null/${number?.number ?: ""}")
            }
        }
    }
}
