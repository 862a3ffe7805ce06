package com.gartenia.callerid.model.home.news

import A0.J_2
import A0.e_2
import A0.f_2
import H3.u_2
import I.E_2
import N0.N_2
import Vd.d_2
import android.net.Uri
import androidx.annotation.Keep
import pager.ScrollToBlockPage
import pager.ScrollToGuidePage
import pager.ScrollToSecondNumberPage
import u0.Q_2
import app.coroutines.C_2
import v7.u0_2

/**
 * A card's tag picks both its icon and its click action. Phone is read only when the tag leads to
 * the search screen.
 */
@Keep
data class NotificationModel(
    val body: String?,
    val ar_body: String?,
    val tag: String?,
    val phone: String?
) {

    /**
     * A null or unlisted tag gets the default CircleNotifications icon. Several tags share an
     * icon: "free_share" and "4", "3" and "paid", "search_feature" and "searchFeature", and the
     * two help-center spellings.
     */
    val icon: f_2
        get() = when (tag) {
            "easeAccess" -> {
                g6.f_2.x()
            }

            "directory" -> {
                f7.b_2.s()
            }

            "search_feature" -> {
                f7.b_2.u()
            }

            "free_share" -> {
                a6.b_2.F()
            }

            "free_trial" -> {
                // Built on first use, then cached
                val cached = S6.b_2.f
                // The path is built only while nothing is stored yet. Later reads return the
                // stored vector.
                if (cached != null) {
                    cached
                } else {
                    val builder = e_2("Filled.MoneyOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = J_2.a
                    val fill = Q_2(u0.u_2.b)
                    val pathBuilder = N_2.c(12.5f, 6.9f)
                    pathBuilder.p(1.78f, 0.0f, 2.44f, 0.85f, 2.5f, 2.1f)
                    pathBuilder.u(2.21f)
                    pathBuilder.p(-0.07f, -1.72f, -1.12f, -3.3f, -3.21f, -3.81f)
                    pathBuilder.C(3.0f)
                    pathBuilder.u(-3.0f)
                    pathBuilder.D(2.16f)
                    pathBuilder.p(-0.53f, 0.12f, -1.03f, 0.3f, -1.48f, 0.54f)
                    pathBuilder.w(1.47f, 1.47f)
                    pathBuilder.p(0.41f, -0.17f, 0.91f, -0.27f, 1.51f, -0.27f)
                    N_2.m(pathBuilder, 5.33f, 4.06f, 4.06f, 5.33f)
                    pathBuilder.v(7.5f, 8.77f)
                    pathBuilder.p(0.0f, 2.08f, 1.56f, 3.21f, 3.91f, 3.91f)
                    pathBuilder.w(3.51f, 3.51f)
                    pathBuilder.p(-0.34f, 0.48f, -1.05f, 0.91f, -2.42f, 0.91f)
                    pathBuilder.p(-2.06f, 0.0f, -2.87f, -0.92f, -2.98f, -2.1f)
                    pathBuilder.u(-2.2f)
                    pathBuilder.p(0.12f, 2.19f, 1.76f, 3.42f, 3.68f, 3.83f)
                    pathBuilder.C(21.0f)
                    pathBuilder.u(3.0f)
                    pathBuilder.D(-2.15f)
                    pathBuilder.p(0.96f, -0.18f, 1.82f, -0.55f, 2.45f, -1.12f)
                    pathBuilder.w(2.22f, 2.22f)
                    pathBuilder.w(1.27f, -1.27f)
                    pathBuilder.v(5.33f, 4.06f)
                    pathBuilder.n()
                    e_2.a(builder, pathBuilder.v, fill)
                    val moneyOff = builder.b()
                    // The vector is stored before it is returned, so every later "free_trial" card
                    // reuses this instance.
                    S6.b_2.f = moneyOff
                    moneyOff
                }
            }

            "block_feature" -> {
                a.a_2.o()
            }

            "2" -> {
                Vd.l_2.r()
            }

            "3" -> {
                a6.b_2.z()
            }

            "4" -> {
                a6.b_2.F()
            }

            "10" -> {
                S6.b_2.y()
            }

            "paid" -> {
                a6.b_2.z()
            }

            "call_protection" -> {
                d_2.r()
            }

            "searchFeature" -> {
                f7.b_2.u()
            }

            "helpCenter" -> {
                u0_2.F()
            }

            "help_center" -> {
                u0_2.F()
            }

            "enable_notification" -> {
                Vd.l_2.r()
            }

            "ease_access" -> {
                g6.f_2.x()
            }

            "search_widgets" -> {
                ic.J_2.K()
            }

            "second_number" -> {
                Vd.l_2.u()
            }

            else -> {
                // Built on first use, then cached
                val cached = u0_2.B
                if (cached != null) {
                    cached
                } else {
                    val builder = e_2("Filled.CircleNotifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = J_2.a
                    val fill = Q_2(u0.u_2.b)
                    val pathBuilder = N_2.c(12.0f, 2.0f)
                    pathBuilder.o(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    pathBuilder.z(4.48f, 10.0f, 10.0f, 10.0f)
                    pathBuilder.z(10.0f, -4.48f, 10.0f, -10.0f)
                    pathBuilder.y(17.52f, 2.0f, 12.0f, 2.0f)
                    pathBuilder.n()
                    pathBuilder.x(12.0f, 18.5f)
                    pathBuilder.p(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                    pathBuilder.u(3.0f)
                    pathBuilder.p(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                    N_2.m(pathBuilder, 17.0f, 16.0f, 7.0f, 16.0f)
                    pathBuilder.D(-1.0f)
                    pathBuilder.w(1.0f, -1.0f)
                    pathBuilder.D(-2.61f)
                    pathBuilder.o(8.0f, 9.27f, 9.03f, 7.47f, 11.0f, 7.0f)
                    pathBuilder.D(-0.5f)
                    pathBuilder.p(0.0f, -0.57f, 0.43f, -1.0f, 1.0f, -1.0f)
                    pathBuilder.z(1.0f, 0.43f, 1.0f, 1.0f)
                    pathBuilder.v(13.0f, 7.0f)
                    pathBuilder.p(1.97f, 0.47f, 3.0f, 2.28f, 3.0f, 4.39f)
                    pathBuilder.v(16.0f, 14.0f)
                    pathBuilder.w(1.0f, 1.0f)
                    pathBuilder.D(1.0f)
                    pathBuilder.n()
                    e_2.a(builder, pathBuilder.v, fill)
                    val circleNotifications = builder.b()
                    // This shared instance serves every tag without its own branch, including
                    // null.
                    u0_2.B = circleNotifications
                    circleNotifications
                }
            }
        }

    /**
     * A null or unlisted tag does nothing on click, even though it still shows the default icon.
     * The two callbacks run only for the notification tags ("2", "enable_notification") and for
     * "paid".
     */
    fun handleClick(
        navController: u_2,
        scope: C_2,
        pagerState: E_2,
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
                openBlockScreen(navController, scope, pagerState)
            }

            "2", "enable_notification" -> {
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
                showOfferBottomSheet(showOfferBottomSheetIfExists)
            }

            "helpCenter", "help_center" -> {
                openHelpAndSupportScreen(navController)
            }

            "ease_access" -> {
                openHelpAndSupportScreen(navController)
            }

            "search_widgets" -> {
                openHelpAndSupportScreen(navController)
            }

            "second_number" -> {
                openSecondNumber(navController, scope, pagerState)
            }
        }
    }

    /**
     * Only runs the supplied callback; the caller owns the sheet's state.
     */
    private fun showForceEnableNotificationSheet(onShow: () -> Unit) {
        onShow.invoke()
    }

    private fun showOfferBottomSheet(onShow: () -> Unit) {
        onShow.invoke()
    }

    private fun handleSearchScreen(
        navController: u_2
    ) {
        val phoneNumber = phone
        if (!phoneNumber.isNullOrEmpty()) {
            // Uri.encode keeps '+', spaces and '/' from breaking the route segment. For example,
            // "+1 555" becomes "%2B1%20555".
            u_2.k(navController, "SearchScreen/${Uri.encode(phoneNumber)}", null, 6)
        } else {
            // A null or empty phone still fills the path segment with the literal text "null", so
            // the route always carries one argument. The search screen has to treat that text as
            // no number.
            u_2.k(navController, "SearchScreen/null", null, 6)
        }
    }

    private fun openSecondNumber(
        navController: u_2,
        coroutineScope: C_2,
        pagerState: E_2
    ) {
        u_2.k(navController, "SecondNumberScreen", null, 6)
        // Navigation is requested first, and only then is the scroll to the second-number page
        // passed to the caller's scope. The pager state must therefore belong to a screen that
        // outlives this navigation.
        app.coroutines.E_2.x(coroutineScope, null, null, ScrollToSecondNumberPage(pagerState, null), 3)
    }

    private fun openShareScreen(
        navController: u_2
    ) {
        u_2.k(navController, "ShareScreen", null, 6)
    }

    private fun openHelpAndSupportScreen(
        navController: u_2
    ) {
        u_2.k(navController, "SupportCenterScreen", null, 6)
    }

    private fun openServicesScreen(
        navController: u_2
    ) {
        u_2.k(navController, "PremiumScreen", null, 6)
    }

    private fun openBlockScreen(
        navController: u_2,
        coroutineScope: C_2,
        pagerState: E_2
    ) {
        u_2.k(navController, "BlockCallersScreen", null, 6)
        // This follows the same order as openSecondNumber: navigate first, then start the scroll
        // to the block page.
        app.coroutines.E_2.x(coroutineScope, null, null, ScrollToBlockPage(pagerState, null), 3)
    }

    private fun openLorviTecScreen(
        navController: u_2,
        coroutineScope: C_2,
        pagerState: E_2
    ) {
        u_2.k(navController, "GuideScreen", null, 6)
        // The tag is "directory", but the route is GuideScreen and the pager scrolls to the guide
        // page, after navigation.
        app.coroutines.E_2.x(coroutineScope, null, null, ScrollToGuidePage(pagerState, null), 3)
    }
}
