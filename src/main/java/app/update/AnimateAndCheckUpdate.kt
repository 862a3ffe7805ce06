/*
 * Runs a startup step: it spins an angle animation, asks for notification permission, then either
 * checks for an app update or goes on to the login check. The 900 ms linear spin to 360 degrees
 * finishes before anything else. The permission request runs in a separate main-thread coroutine,
 * so run does not wait for it. Every path that does not pass update info to handleUpdateInfo ends
 * in checkLoginAndNavigate.
 */
package app.update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.checkLoginAndNavigate
import app.ui.numbers.UserViewModel

class AnimateAndCheckUpdate(
    private val angleAnimation: Animatable<Float, AnimationVector1D>,
    private val settingsHolder: UserViewModel,
    private val updateInfoTask: Task<AppUpdateInfo>,
    private val navController: NavController,
    private val stateOne: MutableState<AppUpdateInfo?>,
    private val stateTwo: MutableState<ActivityResultLauncher<IntentSenderRequest>?>
) {
    suspend fun run() {
        angleAnimation.animateTo(
            targetValue = 360f,
            animationSpec = tween(
                durationMillis = 900,
                easing = LinearEasing
            )
        )
        CoroutineScope(Dispatchers.Main).launch {
            NotificationPermissionRequest().request()
        }
        val pref = settingsHolder.userRepository.preferences
        // With no stored refusal the default is 48 hours ago (172,800,000 ms), so diff is about 48
        // h, which exceeds the 24 h limit and the check runs.
        val timestamp = pref.getLong(
            "refuse_update_date",
            System.currentTimeMillis() - 172_800_000
        )
        val diff = System.currentTimeMillis() - timestamp
        // Look for an update only when the last refusal is more than a day old.
        if (diff > 86_400_000L) {
            try {
                // Listeners fire when the task completes, possibly after run has returned.
                updateInfoTask.addOnSuccessListener { info ->
                    handleUpdateInfo(info, stateOne, settingsHolder, navController, stateTwo)
                }
                updateInfoTask.addOnFailureListener {
                    checkLoginAndNavigate(navController, settingsHolder)
                }
            } catch (e: Exception) {
                // Only exceptions thrown while attaching the listeners reach here; task failures
                // go to the failure listener instead.
                checkLoginAndNavigate(navController, settingsHolder)
            }
        } else {
            checkLoginAndNavigate(navController, settingsHolder)
        }
    }
}
