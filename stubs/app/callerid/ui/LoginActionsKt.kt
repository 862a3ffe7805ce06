// Stands for the sign-in's LoginActions(…, …, navController), a project composable no first-commit
// file declares; its call in LoginContentLambda shows only its place (at the end of a full-width row)
// and arguments, not what it draws, so it draws nothing.
package app.callerid.ui

object LoginActionsKt {
    @JvmStatic
    fun LoginActions(first: Boolean, second: Boolean, navController: androidx.navigation.NavHostController, composer: Any?, changed: Int, mask: Int) {
    }
}
