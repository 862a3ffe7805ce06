// Stands for Play Core's in-app update manager (com.google.android.play:app-update, not served).
// With no Play Store here it reports no update, unless a test offers one in `availableVersionCode`.
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo(private val availability: Int, val availableVersionCode: Int) {
    fun updateAvailability(): Int = availability

    fun isUpdateTypeAllowed(options: AppUpdateOptions): Boolean =
        availability == UpdateAvailability.UPDATE_AVAILABLE && options.appUpdateType() == AppUpdateType.IMMEDIATE
}

class AppUpdateOptions private constructor(private val type: Int, val allowAssetPackDeletion: Boolean) {
    fun appUpdateType(): Int = type

    class Builder(private val type: Int) {
        private var allowAssetPackDeletion = false
        fun setAllowAssetPackDeletion(allow: Boolean) = apply { allowAssetPackDeletion = allow }
        fun build() = AppUpdateOptions(type, allowAssetPackDeletion)
    }

    companion object {
        @JvmStatic
        fun newBuilder(type: Int) = Builder(type)
    }
}

class AppUpdateManager internal constructor() {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.succeeded(availableVersionCode?.let { AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, it) }
            ?: AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0))

    /** No store can install an update here, so no flow starts. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, launcher: ActivityResultLauncher<IntentSenderRequest>, options: AppUpdateOptions): Boolean = false

    companion object {
        /** The version the store offers; null (no update) unless a test sets it. */
        @JvmField
        var availableVersionCode: Int? = null
    }
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
