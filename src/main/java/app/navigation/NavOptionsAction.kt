package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** Navigation options: kinds 5 and 6 clear the back stack under the new route; kind 2 replaces [navigator]'s current screen. */
class NavOptionsAction @JvmOverloads constructor(val kind: Int, val navigator: NavController? = null) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            5, 6 -> builder.popUpTo(0)
            2 -> navigator?.currentDestination?.route?.let { builder.popUpTo(it) { inclusive = true } }
        }
    }
}
