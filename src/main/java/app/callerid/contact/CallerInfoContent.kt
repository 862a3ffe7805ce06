/*
 * Builds the content of a profile-photo menu as a composable lambda. The content is a padded
 * column with a take-photo entry, a pick-photo entry and, only for a loaded user whose
 * profile_image_url is non-empty, a red remove-photo entry. Each entry's click handler is an
 * action object built inside remember, so the same handler survives recomposition until one of its
 * keys changes. Reading resultState inside the lambda ties the third entry to that state, so it
 * appears or disappears as the user value changes.
 */
package app.callerid.contact

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callerid.menu.ProfilePhotoIcons
import app.callerid.ui3.CameraPermissionAction
import app.callerid.profile.MenuActionItem
import app.ui.screens.SendUserInfoAction
import app.ui.numbers.UserViewModel
import androidx.compose.runtime.State
import java.util.Locale
import unnamed.UserResponse

/**
 * Returns the lambda instead of being composable itself, so the caller supplies every launcher and
 * state up front and they are captured when the content runs. Only the bottom inset of dataState
 * is applied; the side padding is a fixed 8 dp.
 */
fun CallerInfoContent(
    dataState: PaddingValues,
    contextOrState: Context,
    launcherOrState: ManagedActivityResultLauncher<Any?, Any?>,
    scopeOrLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    pendingState: MutableState<*>,
    launcher: ManagedActivityResultLauncher<Any?, Any?>,
    resultState: State<UserResponse?>,
    text: String?,
    locale: Locale?,
    callbacks: UserViewModel,
    state: MutableState<Any?>,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = dataState.calculateBottomPadding()),
    ) {
        val callerNameUnknown = stringResource(2131820679)
        val firstAction =
            androidx.compose.runtime.remember(contextOrState, launcherOrState, scopeOrLauncher, pendingState, state) {
                // Rebuilt only when the context, either launcher, the pending state or the state changes.
                CameraPermissionAction(contextOrState, launcherOrState, scopeOrLauncher, pendingState, state, 0)
            }
        MenuActionItem(title = callerNameUnknown, onClick = firstAction, icon = ProfilePhotoIcons.takePhoto)
        Spacer(Modifier.padding(vertical = 8.dp))
        val secondLabel = stringResource(2131821290)
        // Keyed only on the launcher and the two states, so the handler is created once and reused
        // while those stay the same.
        val secondAction =
            androidx.compose.runtime.remember(launcher, pendingState, state) {
                u9.p_2(launcher, pendingState, state, 0)
            }
        MenuActionItem(title = secondLabel, onClick = secondAction, icon = ProfilePhotoIcons.pickPhoto)
        Spacer(Modifier.padding(vertical = 8.dp))
        // A null user shows just the first two entries.
        val userResponse = resultState.value
        userResponse?.let { user ->
            // Offered only when the user already has a profile image
            if (!user.profile_image_url.isNullOrEmpty()) {
                val label1 = stringResource(2131820753)
                val action =
                    androidx.compose.runtime.remember(resultState, text, locale, callbacks, pendingState, state) {
                        // Rebuilt when the user state, text, locale, callbacks, pending state or state
                        // changes.
                        SendUserInfoAction(pendingState as MutableState<Boolean>, resultState as MutableState<UserResponse?>, text, locale, callbacks, state as MutableState<Boolean>, state)
                    }
                // The only entry here given an explicit color.
                MenuActionItem(
                    title = label1,
                    onClick = action,
                    color = Color.Red,
                    icon = ProfilePhotoIcons.removePhoto,
                )
            }
        }
    }
}
