package app.navigation

import androidx.navigation.NavOptionsBuilder

/** Navigation options: kind 5 clears the back stack under the new route. */
class NavOptionsAction(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            5 -> builder.popUpTo(0)
        }
    }
}
