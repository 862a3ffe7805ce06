/*
 * Builds the caller-details panel as a composable lambda on an AnimatedVisibilityScope, centering
 * CallerInfoDetails in a full-size box whenever countState holds a non-null value. A launch object
 * made from the keyboard controller and the focus manager runs once through LaunchedEffect. Two
 * remembered handlers are passed to CallerInfoDetails as its last two arguments: one built from
 * the layout and several states, and one from the keyboard controller and countState.
 */
package app.callerid.contact

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.callerid.details.CallerInfoDetails
import app.callerid.contact.CleanupJob
import app.leaderboard.LeaderboardRepository
import app.permissions.PermissionControllerImpl
import app.quickadd.QuickAddViewModel
import app.repository.CategoriesViewModel
import app.tracking.CallTracker
import app.ui.layout.LayoutState

fun ContactCallerPanel(
    scope: SoftwareKeyboardController?,
    countState: MutableState<Int?>,
    layoutState: LayoutState,
    settings: PaddingValues,
    repository: LeaderboardRepository,
    actions: CategoriesViewModel,
    callbacks: QuickAddViewModel,
    dialogState: PermissionControllerImpl,
    tracker: CallTracker,
    contactsState: MutableState<*>,
    isExpanded: Boolean,
    loyaltyState: MutableState<*>,
    context: Context,
    searchState: MutableState<*>,
    errorState: MutableState<*>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val focusManager = LocalFocusManager.current
    val count by countState
    val remembered =
        androidx.compose.runtime.remember(scope, focusManager) {
            ContactCallerPanelLaunch(scope, focusManager)
        }
    LaunchedEffect(Unit, remembered)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // With a null count the box is left empty.
        count?.let { currentCount ->
            val onCall =
                androidx.compose.runtime.remember(contactsState, layoutState, isExpanded, loyaltyState, currentCount, context) {
                    ContactClickAction(layoutState, isExpanded, searchState, currentCount, errorState, context, contactsState, loyaltyState)
                }
            val onDismiss =
                androidx.compose.runtime.remember(countState, scope) {
                    CleanupJob(scope, countState)
                }
            CallerInfoDetails(
                layoutState,
                settings,
                currentCount,
                repository,
                actions,
                callbacks,
                dialogState,
                tracker,
                onCall,
                onDismiss,
            )
        }
    }
}
