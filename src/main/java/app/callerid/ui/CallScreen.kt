package app.callerid.ui

import androidx.navigation.NavHostController

fun navigateToPremium(navController: NavHostController) {
    navController.navigate("PremiumScreen")
}
