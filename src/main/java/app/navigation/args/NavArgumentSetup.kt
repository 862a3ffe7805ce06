package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Sets the type of one route argument; kind names the argument as AppNavGraph numbers it, and
 * the type is the one its route reads back (getInt, getBoolean, else getString).
 */
class NavArgumentSetup(val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = when (kind) {
            0, 5, 6, 14, 16, 17, 27 -> NavType.IntType
            21 -> NavType.BoolType
            else -> NavType.StringType
        }
        // SearchScreen's number: its /search deep links open it without one.
        if (kind == 25) argument.nullable = true
        // The second number's routes: their callers send "null" for an unknown country, prefix,
        // conversation, name or local contact.
        if (kind in 7..11 || kind == 19) argument.nullable = true
    }
}
