package app.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/*
 * The screens the start's links.example links open (AppNavGraph's deep-link dispatch); each
 * handles the link once and leaves an empty link behind. The NavController may already have opened
 * the link's screen, so each navigates single-top, as PremiumScreenLaunch does (NavigationBuilder 1).
 */

suspend fun openProfileLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    currentDeepLink.value = ""
    navController.navigate("SettingsScreen") { launchSingleTop = true }
}

suspend fun openSearchWithCopiedLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    currentDeepLink.value = ""
    navController.navigate("SearchWithCopiedScreen") { launchSingleTop = true }
}

@Suppress("UNCHECKED_CAST")
suspend fun openServicesLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    PremiumScreenLaunch(navController, currentDeepLink as MutableState<String>, pagerState).run()
}

suspend fun openSearchLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    currentDeepLink.value = ""
    navController.navigate("SearchScreen/null") { launchSingleTop = true }
}
