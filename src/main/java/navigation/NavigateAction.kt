package navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.numbers.UserViewModel

/** Kind 14: leaves for the login screen, as checkLoginAndNavigate does when no user is stored. */
class NavigateAction(val state: MutableState<*>, val userViewModel: UserViewModel, val navController: NavHostController, val kind: Int) : cc.a_2 {
    override fun invoke(): Any? {
        navController.navigate("LoginScreen/0")
        return Ob.B_2.a
    }
}
