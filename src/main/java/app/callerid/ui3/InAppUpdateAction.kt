/*
 * Acts as a no-argument callback whose behavior is chosen by branch. Branches 0 and 1 launch
 * updateLauncher with an image MIME filter, store false in updateInfoState and set showState to
 * true. Any other branch, which the secondary constructor selects with 2 along with an
 * AppUpdateManager, hides the dialog and starts an immediate Play in-app update from the
 * AppUpdateInfo held in updateInfoState.
 */
package app.callerid.ui3

import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class InAppUpdateAction(
    val updateLauncher: ActivityResultLauncher<Any>,
    val showState: MutableState<Boolean>,
    val updateInfoState: MutableState<Any?>,
    val branch: Int
) : Function0<Unit> {

    /**
     * Only the secondary constructor assigns this; with the primary constructor it stays null and
     * the safe call below starts no update.
     */
    private var appUpdateManager: AppUpdateManager? = null

    constructor(
        showState: MutableState<Boolean>,
        updateInfoState: MutableState<Any?>,
        appUpdateManager: AppUpdateManager,
        updateLauncher: ActivityResultLauncher<Any>
    ) : this(updateLauncher, showState, updateInfoState, 2) {
        this.appUpdateManager = appUpdateManager
    }

    override fun invoke() {
        // Branches 0 and 1 run identical steps.
        when (branch) {
            0 -> {
                updateLauncher.launch("image/*")
                updateInfoState.value = false
                showState.value = true
            }

            1 -> {
                updateLauncher.launch("image/*")
                updateInfoState.value = false
                showState.value = true
            }

            else -> {
                // Hidden first, so the dialog closes even when no update info is stored or the
                // flow fails to start.
                showState.value = false

                // A null stored value returns here without starting anything.
                val info = updateInfoState.value as AppUpdateInfo? ?: return

                // IMMEDIATE requests the blocking update flow, and the update is allowed to remove
                // asset packs.
                val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                    .setAllowAssetPackDeletion(true)
                    .build()

                // The launcher is cast to the IntentSenderRequest type the update API expects;
                // only SendIntentException is caught and logged, so other exceptions still
                // propagate.
                try {
                    @Suppress("UNCHECKED_CAST")
                    appUpdateManager?.startUpdateFlowForResult(
                        info,
                        updateLauncher as ActivityResultLauncher<IntentSenderRequest>,
                        options
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Log.e(
                        "InAppUpdate",
                        "Error starting update flow: ${e.message}"
                    )
                }
            }
        }
    }
}
