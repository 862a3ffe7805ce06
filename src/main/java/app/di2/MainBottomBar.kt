package app.di2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation.AppNavigationBar
import app.routes.Routes

/**
 * The main screen's bottom bar: the navigation bar, shown on the pager's routes. This is
 * LoginScreenContent kind 5, which stays unbuilt with its other kinds.
 */
@Composable
fun MainBottomBar(navController: NavHostController, pagerState: PagerState) {
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    if (route != null && (Routes.mainRoutes.contains(route) || Routes.extraRoutes.contains(route))) {
        AppNavigationBar.content(navController, pagerState, currentComposer, 0)
    }
}
