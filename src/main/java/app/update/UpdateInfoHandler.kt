/*
 * Decides from a Play update check whether to hold the user for an immediate update or move on. It
 * stores the info for the prompt only when an update is available and the immediate type is
 * allowed; every other answer hands off to checkLoginAndNavigate.
 */
package app.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.numbers.UserViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import navigation.checkLoginAndNavigate

/** Keeps an offered immediate update in [updateInfo] for the prompt; any other answer goes on to login or home. */
fun handleUpdateInfo(
    info: AppUpdateInfo,
    updateInfo: MutableState<AppUpdateInfo?>,
    userViewModel: UserViewModel,
    navController: NavController,
    updateLauncher: MutableState<ActivityResultLauncher<IntentSenderRequest>?>,
) {
    val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build()
    // Both checks must pass. An available update whose immediate type is not allowed still moves
    // on to login or home.
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(options)) {
        // Nothing navigates here, so the screen waits for whatever reads this state to show the
        // prompt.
        updateInfo.value = info
    } else {
        checkLoginAndNavigate(navController, userViewModel)
    }
}
