/*
 * Models one notification or card entry and turns its tag string into both an icon and a click
 * action. The icon getter maps known tags to Material icons. For the "free_trial" tag, or any
 * unmatched or null tag, it builds a vector on first use and stores it in file-level variables
 * shared by every instance. handleClick maps tags either to navigation routes or to callbacks
 * supplied by the caller, and some routes are followed by a pager scroll launched in the given
 * scope. The caller owns the NavController, the scope, the pager state and the bottom sheets, so
 * an entry holds no UI state of its own.
 */
package com.gartenia.callerid.model.home.news

import android.net.Uri
import androidx.annotation.Keep
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Accessibility
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Paid
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.SimCard
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.ScrollToBlockPage
import pager.ScrollToGuidePage
import pager.ScrollToSecondNumberPage

@Keep
data class NotificationModel(
    val body: String?,
    val ar_body: String?,
    val tag: String?,
    val phone: String?
) {

    /**
     * Computed again from tag on each read and has no backing field, so it takes no part in
     * equals, hashCode or copy. Tags with the same meaning in two spellings, such as "easeAccess"
     * and "ease_access", return the same icon.
     */
    val icon: ImageVector
        get() = when (tag) {
            "easeAccess" -> {
                Icons.Filled.Accessibility
            }

            "directory" -> {
                Icons.Filled.MenuBook
            }

            "search_feature" -> {
                Icons.Filled.PersonSearch
            }

            "free_share" -> {
                Icons.Filled.Share
            }

            "free_trial" -> {
                // Built on first use, then cached
                val cached = moneyOffIcon
                // On a hit this returns the very ImageVector object cached by an earlier read,
                // which may have come from any instance.
                if (cached != null) {
                    cached
                } else {
                    // The default size is 24dp over a 24 by 24 viewport, so one path unit below
                    // maps to one dp at the default size.
                    val builder = ImageVector.Builder("Filled.MoneyOff", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
                    val fillType = PathFillType.NonZero
                    val fill = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder().moveTo(12.5f, 6.9f)
                    pathBuilder.curveToRelative(1.78f, 0.0f, 2.44f, 0.85f, 2.5f, 2.1f)
                    pathBuilder.horizontalLineToRelative(2.21f)
                    pathBuilder.curveToRelative(-0.07f, -1.72f, -1.12f, -3.3f, -3.21f, -3.81f)
                    pathBuilder.verticalLineTo(3.0f)
                    pathBuilder.horizontalLineToRelative(-3.0f)
                    pathBuilder.verticalLineToRelative(2.16f)
                    pathBuilder.curveToRelative(-0.53f, 0.12f, -1.03f, 0.3f, -1.48f, 0.54f)
                    pathBuilder.lineToRelative(1.47f, 1.47f)
                    pathBuilder.curveToRelative(0.41f, -0.17f, 0.91f, -0.27f, 1.51f, -0.27f)
                    pathBuilder.close().moveTo(5.33f, 4.06f).lineTo(4.06f, 5.33f)
                    pathBuilder.lineTo(7.5f, 8.77f)
                    pathBuilder.curveToRelative(0.0f, 2.08f, 1.56f, 3.21f, 3.91f, 3.91f)
                    pathBuilder.lineToRelative(3.51f, 3.51f)
                    pathBuilder.curveToRelative(-0.34f, 0.48f, -1.05f, 0.91f, -2.42f, 0.91f)
                    pathBuilder.curveToRelative(-2.06f, 0.0f, -2.87f, -0.92f, -2.98f, -2.1f)
                    pathBuilder.horizontalLineToRelative(-2.2f)
                    pathBuilder.curveToRelative(0.12f, 2.19f, 1.76f, 3.42f, 3.68f, 3.83f)
                    pathBuilder.verticalLineTo(21.0f)
                    pathBuilder.horizontalLineToRelative(3.0f)
                    pathBuilder.verticalLineToRelative(-2.15f)
                    pathBuilder.curveToRelative(0.96f, -0.18f, 1.82f, -0.55f, 2.45f, -1.12f)
                    pathBuilder.lineToRelative(2.22f, 2.22f)
                    pathBuilder.lineToRelative(1.27f, -1.27f)
                    pathBuilder.lineTo(5.33f, 4.06f)
                    pathBuilder.close()
                    // The finished path nodes are added as a single path with a black non-zero
                    // fill.
                    builder.addPath(pathBuilder.nodes, fillType, fill = fill)
                    val moneyOff = builder.build()
                    // Stored before returning, so later reads from any entry skip the path
                    // building above.
                    moneyOffIcon = moneyOff
                    moneyOff
                }
            }

            "block_feature" -> {
                Icons.Filled.Block
            }

            "2" -> {
                Icons.Filled.Notifications
            }

            "3" -> {
                Icons.Filled.Paid
            }

            "4" -> {
                Icons.Filled.Share
            }

            "10" -> {
                Icons.Filled.Search
            }

            "paid" -> {
                Icons.Filled.Paid
            }

            "call_protection" -> {
                Icons.Filled.Shield
            }

            "searchFeature" -> {
                Icons.Filled.PersonSearch
            }

            "helpCenter" -> {
                Icons.Filled.SupportAgent
            }

            "help_center" -> {
                Icons.Filled.SupportAgent
            }

            "enable_notification" -> {
                Icons.Filled.Notifications
            }

            "ease_access" -> {
                Icons.Filled.Accessibility
            }

            "search_widgets" -> {
                Icons.Filled.Widgets
            }

            "second_number" -> {
                Icons.Filled.SimCard
            }

            else -> {
                // Built on first use, then cached
                val cached = circleNotificationsIcon
                // Reached for a null tag and for any tag not listed above, including tags that
                // handleClick ignores, so an unrecognized entry still gets an icon.
                if (cached != null) {
                    cached
                } else {
                    val builder = ImageVector.Builder("Filled.CircleNotifications", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
                    val fillType = PathFillType.NonZero
                    val fill = SolidColor(Color.Black)
                    val pathBuilder = PathBuilder().moveTo(12.0f, 2.0f)
                    pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                    pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                    pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(12.0f, 18.5f)
                    pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                    pathBuilder.horizontalLineToRelative(3.0f)
                    pathBuilder.curveToRelative(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                    pathBuilder.close().moveTo(17.0f, 16.0f).lineTo(7.0f, 16.0f)
                    pathBuilder.verticalLineToRelative(-1.0f)
                    pathBuilder.lineToRelative(1.0f, -1.0f)
                    pathBuilder.verticalLineToRelative(-2.61f)
                    pathBuilder.curveTo(8.0f, 9.27f, 9.03f, 7.47f, 11.0f, 7.0f)
                    pathBuilder.verticalLineToRelative(-0.5f)
                    pathBuilder.curveToRelative(0.0f, -0.57f, 0.43f, -1.0f, 1.0f, -1.0f)
                    pathBuilder.reflectiveCurveToRelative(1.0f, 0.43f, 1.0f, 1.0f)
                    pathBuilder.lineTo(13.0f, 7.0f)
                    pathBuilder.curveToRelative(1.97f, 0.47f, 3.0f, 2.28f, 3.0f, 4.39f)
                    pathBuilder.lineTo(16.0f, 14.0f)
                    pathBuilder.lineToRelative(1.0f, 1.0f)
                    pathBuilder.verticalLineToRelative(1.0f)
                    pathBuilder.close()
                    builder.addPath(pathBuilder.nodes, fillType, fill = fill)
                    val circleNotifications = builder.build()
                    circleNotificationsIcon = circleNotifications
                    circleNotifications
                }
            }
        }

    /**
     * Dispatches on the same tag as icon, but here a null or unlisted tag matches no branch and
     * the click does nothing. Most branches navigate by route string. The notification and offer
     * branches only call the supplied lambdas, leaving those bottom sheets to the caller.
     */
    fun handleClick(
        navController: NavController,
        scope: CoroutineScope,
        pagerState: PagerState,
        showEnableNotificationBottomSheet: () -> Unit,
        showOfferBottomSheetIfExists: () -> Unit
    ) {
        when (tag) {
            "easeAccess" -> {
                openHelpAndSupportScreen(navController)
            }

            "directory" -> {
                openLorviTecScreen(navController, scope, pagerState)
            }

            "search_feature" -> {
                handleSearchScreen(navController)
            }

            "free_share" -> {
                openShareScreen(navController)
            }

            "free_trial" -> {
                openServicesScreen(navController)
            }

            "block_feature", "call_protection" -> {
                // Both tags lead to the block screen, followed by a scroll to the block page.
                openBlockScreen(navController, scope, pagerState)
            }

            "2", "enable_notification" -> {
                // Tags "2" and "enable_notification" share this branch and only trigger the
                // caller's notification sheet callback.
                showForceEnableNotificationSheet(showEnableNotificationBottomSheet)
            }

            "3" -> {
                openServicesScreen(navController)
            }

            "4" -> {
                openShareScreen(navController)
            }

            "10", "searchFeature" -> {
                handleSearchScreen(navController)
            }

            "paid" -> {
                // Unlike "free_trial" and "3", which navigate to PremiumScreen, "paid" leaves the
                // response to the offer callback.
                showOfferBottomSheet(showOfferBottomSheetIfExists)
            }

            "helpCenter", "help_center" -> {
                openHelpAndSupportScreen(navController)
            }

            "ease_access" -> {
                openHelpAndSupportScreen(navController)
            }

            "search_widgets" -> {
                // "search_widgets" shows a widgets icon but opens the same support route as the
                // help tags.
                openHelpAndSupportScreen(navController)
            }

            "second_number" -> {
                openSecondNumber(navController, scope, pagerState)
            }
        }
    }

    /**
     * Only invokes the callback; the entry does not show the sheet itself.
     */
    private fun showForceEnableNotificationSheet(onShow: () -> Unit) {
        onShow.invoke()
    }

    private fun showOfferBottomSheet(onShow: () -> Unit) {
        onShow.invoke()
    }

    /**
     * The phone number becomes a single route segment. It is percent-encoded so characters such as
     * "+" or "/" cannot split or change the route; for example, "+1 555" becomes "%2B1%20555".
     */
    private fun handleSearchScreen(
        navController: NavController
    ) {
        val phoneNumber = phone
        if (!phoneNumber.isNullOrEmpty()) {
            navController.navigate("SearchScreen/${Uri.encode(phoneNumber)}")
        } else {
            // Null and empty numbers both send the literal text "null" as the segment, so the
            // route never ends in an empty segment.
            navController.navigate("SearchScreen/null")
        }
    }

    /**
     * navigate is called first, and launch then starts the scroll block in coroutineScope. The
     * block receives pagerState and null as its arguments.
     */
    private fun openSecondNumber(
        navController: NavController,
        coroutineScope: CoroutineScope,
        pagerState: PagerState
    ) {
        navController.navigate("SecondNumberScreen")
        coroutineScope.launch(block = ScrollToSecondNumberPage(pagerState, null))
    }

    private fun openShareScreen(
        navController: NavController
    ) {
        navController.navigate("ShareScreen")
    }

    private fun openHelpAndSupportScreen(
        navController: NavController
    ) {
        navController.navigate("SupportCenterScreen")
    }

    private fun openServicesScreen(
        navController: NavController
    ) {
        navController.navigate("PremiumScreen")
    }

    /**
     * Follows the same navigate-then-scroll order as openSecondNumber, using the block page scroll
     * helper.
     */
    private fun openBlockScreen(
        navController: NavController,
        coroutineScope: CoroutineScope,
        pagerState: PagerState
    ) {
        navController.navigate("BlockCallersScreen")
        coroutineScope.launch(block = ScrollToBlockPage(pagerState, null))
    }

    /**
     * Follows the same order again, with the GuideScreen route and the guide page scroll helper.
     */
    private fun openLorviTecScreen(
        navController: NavController,
        coroutineScope: CoroutineScope,
        pagerState: PagerState
    ) {
        navController.navigate("GuideScreen")
        coroutineScope.launch(block = ScrollToGuidePage(pagerState, null))
    }
}

/**
 * Top-level and private to this file, so one cached vector serves every NotificationModel
 * instance. It stays null until the "free_trial" icon is first read.
 */
private var moneyOffIcon: ImageVector? = null

/**
 * Caches the fallback vector the same way; it is filled on the first read of an unmatched or null
 * tag.
 */
private var circleNotificationsIcon: ImageVector? = null
