/*
 * Draws a Material bottom bar for the home pager with one item per page. Each item is labelled for
 * accessibility by its route name, highlighted while it is the pager's current page, and turns the
 * pager to that page when tapped.
 */
package app.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import app.di2.ScreenNames
import kotlinx.coroutines.launch

/** The bottom navigation bar of the home pager: one item per page, turning the pager to it. */
object AppNavigationBar {
    /**
     * Icons are picked by page index, so page k shows icons[k]; this list needs an entry for every
     * page the bar shows.
     */
    private val icons = listOf(Icons.Filled.Home, Icons.Filled.Explore, Icons.Filled.Block, Icons.Filled.Phone, Icons.Filled.Settings)

    @Suppress("UNCHECKED_CAST")
    fun content(navController: NavHostController, pagerState: PagerState, composer: Composer, changed: Int) {
        val bar: @Composable () -> Unit = {
            val scope = rememberCoroutineScope()
            NavigationBar {
                // take(pageCount) ties the bar to the pager: with 3 pages and 5 names the bar
                // shows 3 items. scrollToPage suspends, hence the launch in the remembered scope,
                // and it jumps to the page without animation.
                ScreenNames.names.take(pagerState.pageCount).forEachIndexed { page, route ->
                    NavigationBarItem(
                        selected = pagerState.currentPage == page,
                        onClick = { scope.launch { pagerState.scrollToPage(page) } },
                        icon = { Icon(icons[page], contentDescription = route) }
                    )
                }
            }
        }
        (bar as (Composer, Int) -> Unit)(composer, changed)
    }
}
