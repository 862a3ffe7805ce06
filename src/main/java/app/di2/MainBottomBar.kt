package app.di2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.callerid.contact.LoginScreenContent

/**
 * The main screen's bottom bar: LoginScreenContent kind 5, which shows the navigation bar on the
 * pager's routes.
 */
@Composable
fun MainBottomBar(navController: NavHostController, pagerState: PagerState) {
    LoginScreenContent(navController, 5, pagerState).invoke(currentComposer, 0)
}
