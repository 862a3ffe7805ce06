package app.navigation

import androidx.navigation.NavOptionsBuilder

/** Navigation options: kinds 5 and 6 clear the back stack under the new route. */
class NavOptionsAction(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            5, 6 -> builder.popUpTo(0)
        }
    }
}
