package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.callerid.contacts.NavGraphConfig

/**
 * Sets up one route argument, numbered as AppNavGraph numbers it: the first commit's NavGraphConfig of the same kind
 * sets its type, nullability and default. Kind 0 is GuideScreen's categoryId (RouteArgumentSetup(0) in the first
 * commit), an Int, where NavGraphConfig's kind 0 sets nothing.
 */
class NavArgumentSetup(val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        if (kind == 0) argument.type = NavType.IntType else NavGraphConfig(kind)(argument)
    }
}
