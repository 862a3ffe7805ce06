/*
 * The splash screen starts AnimateAndCheckUpdate once, handing it the logo's angle, Play's
 * update-info task, the nav controller and two states. An update dialog appears once updateInfo
 * holds a value. Accepting starts an immediate update through the stored result launcher. Refusing
 * clears the dialog, stores the refusal time and continues through UpdatePrompt.
 */
package app.update

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import navigation.checkLoginAndNavigate

/** The splash screen: spins the logo while the update check runs, and prompts for an offered update. */
@Composable
fun SuccessAppBarContent(navController: NavController, userViewModel: UserViewModel) {
    val context = LocalContext.current
    // remember keeps one manager across recompositions rather than creating one each time.
    val appUpdateManager = remember { AppUpdateManagerFactory.create(context) }
    val angle = remember { Animatable(0f) }
    val updateInfo = remember { mutableStateOf<AppUpdateInfo?>(null) }
    val updateLauncher = remember { mutableStateOf<ActivityResultLauncher<IntentSenderRequest>?>(null) }
    // A launcher can only be registered during composition, so it is kept in a state that the
    // effect and the click handler can reach. Its result callback does nothing.
    updateLauncher.value = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    // The Unit key runs the work once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        AnimateAndCheckUpdate(angle, userViewModel, appUpdateManager.appUpdateInfo, navController, updateInfo, updateLauncher).run()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The rotation reads angle.value, so every animation frame redraws the logo.
        Image(painterResource(R.drawable.splash_logo), null, Modifier.size(120.dp).rotate(angle.value))
    }
    // While no update info is stored, no dialog is shown and only the spinning logo appears.
    val info = updateInfo.value ?: return
    // An empty onDismissRequest means Back and outside taps cannot close the dialog; only its two
    // buttons can.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.update_title)) },
        text = { Text(stringResource(R.string.update_message)) },
        confirmButton = {
            TextButton(onClick = {
                val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build()
                updateLauncher.value?.let { appUpdateManager.startUpdateFlowForResult(info, it, options) }
            }) { Text(stringResource(R.string.update_now)) }
        },
        dismissButton = {
            TextButton(onClick = {
                updateInfo.value = null
                userViewModel.userRepository.preferences.edit().putLong("refuse_update_date", System.currentTimeMillis()).apply()
                UpdatePrompt.continueAfterRefusal(navController, userViewModel)
            }) { Text(stringResource(R.string.update_later)) }
        },
    )
}

/**
 * Refusing goes through this object, so the refusal and the no-update path share one login check.
 */
object UpdatePrompt {
    /** After the user puts the update off, the splash goes on as if none were offered. */
    fun continueAfterRefusal(navController: NavController, userViewModel: UserViewModel) =
        checkLoginAndNavigate(navController, userViewModel)
}
