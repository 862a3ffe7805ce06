package app.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/*
 * The screens the start's links.example links open (AppNavGraph's deep-link dispatch); each
 * handles the link once and leaves an empty link behind.
 */

suspend fun openProfileLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    currentDeepLink.value = ""
    navController.navigate("SettingsScreen")
}

suspend fun openSearchWithCopiedLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    currentDeepLink.value = ""
    navController.navigate("SearchWithCopiedScreen")
}

@Suppress("UNCHECKED_CAST")
suspend fun openServicesLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    PremiumScreenLaunch(navController, currentDeepLink as MutableState<String>, pagerState).run()
}

suspend fun openSearchLink(navController: NavHostController, currentDeepLink: MutableState<String?>, pagerState: PagerState) {
    currentDeepLink.value = ""
    navController.navigate("SearchScreen/null")
}
