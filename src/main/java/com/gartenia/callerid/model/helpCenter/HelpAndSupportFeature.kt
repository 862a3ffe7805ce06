/*
 * Describes one help feature: its text, file references and an action string. The action string
 * decides both the icon shown by getIcon and the destination chosen by handleClick. handleClick
 * sends each action to a private helper that calls NavController.navigate with a fixed route. Most
 * helpers also launch a coroutine in the given scope to scroll the given PagerState back to page
 * 0. A null or unlisted action gets the Widgets icon and goes to SettingsScreen.
 */
package com.gartenia.callerid.model.helpCenter

import androidx.annotation.Keep
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.PermPhoneMsg
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Shortcut
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Keep
data class HelpAndSupportFeature(
    val title: String?,
    val ar_title: String?,
    val text: String?,
    val ar_text: String?,
    val file: String?,
    val ar_file: String?,
    val dark_file: String?,
    val ar_dark_file: String?,
    val is_video: Int?,
    val action: String?
) {
    /**
     * Matching is exact and case-sensitive, so "Block" or a null action falls through to the
     * Widgets icon.
     */
    fun getIcon(): ImageVector {
        return when (action) {
            "guide" -> Icons.Filled.MenuBook
            "caller_id" -> Icons.Filled.PermPhoneMsg
            "search" -> Icons.Filled.PersonSearch
            "block" -> Icons.Filled.Block
            "second_number" -> Icons.Filled.SimCard
            "shortcut" -> Icons.Filled.Shortcut
            "protection" -> Icons.Filled.Shield
            "settings" -> Icons.Filled.Settings
            else -> Icons.Filled.Widgets
        }

    }

    /**
     * Handle click action based on feature
     */
    fun handleClick(
        navController: NavController,
        scope: CoroutineScope,
        pagerState: PagerState
    ) {
        // Several actions share a destination: "protection" opens BlockCallersScreen like "block",
        // while "shortcut" and any unmatched or null action open SettingsScreen; only "caller_id"
        // and "search" leave the pager untouched.
        when (action) {
            "guide" -> openLorviTecScreen(navController, scope, pagerState)
            "caller_id" -> openCallerIdSettings(navController)
            "search" -> openSearchScreen(navController)
            "block" -> openBlockScreen(navController, scope, pagerState)
            "second_number" -> openSecondNumber(navController, scope, pagerState)
            "settings" -> openSettingsScreen(navController, scope, pagerState)
            "shortcut" -> openSettingsScreen(navController, scope, pagerState)
            "protection" -> openBlockScreen(navController, scope, pagerState)
            else -> openSettingsScreen(navController, scope, pagerState)
        }
    }

    private fun openLorviTecScreen(
        navController: NavController,
        scope: CoroutineScope,
        pagerState: PagerState
    ) {
        // The scroll below is launched after navigate and is not awaited, so this method returns
        // before the pager has moved.
        navController.navigate("GuideScreen")

        // scrollToPage suspends, so it needs a coroutine; the launch uses the caller's scope, so
        // cancelling that scope can cancel the scroll.
        scope.launch {
            pagerState.scrollToPage(0)
        }
    }

    private fun openBlockScreen(
        navController: NavController,
        scope: CoroutineScope,
        pagerState: PagerState
    ) {
        navController.navigate("BlockCallersScreen")

        scope.launch {
            pagerState.scrollToPage(0)
        }
    }

    private fun openCallerIdSettings(navController: NavController) {
        // Only the NavController is passed here, so this path never resets the pager.
        navController.navigate("CallerIdSettingsScreen")
    }

    private fun openSearchScreen(navController: NavController) {
        // The route carries a literal "null" path segment after SearchScreen.
        navController.navigate("SearchScreen/null")
    }

    private fun openSecondNumber(
        navController: NavController,
        scope: CoroutineScope,
        pagerState: PagerState
    ) {
        navController.navigate("SecondNumberScreen")

        scope.launch {
            pagerState.scrollToPage(0)
        }
    }

    private fun openSettingsScreen(
        navController: NavController,
        scope: CoroutineScope,
        pagerState: PagerState
    ) {
        // This route is also used for "shortcut" and for every unmatched action, so changing it
        // changes all three cases.
        navController.navigate("SettingsScreen")

        scope.launch {
            pagerState.scrollToPage(0)
        }
    }
}
