package navigation

import androidx.navigation.NavController
import app.ui.numbers.UserViewModel

/** Leaves the splash screen for home when a user is stored, else for the login screen. */
fun checkLoginAndNavigate(navController: NavController, userViewModel: UserViewModel) {
    val route = if (userViewModel.refreshUser() != null) "HomeScreen" else "LoginScreen/0"
    navController.navigate(route) {
        popUpTo("SplashScreen") { inclusive = true }
    }
}
