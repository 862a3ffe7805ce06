/*
 * Keeps a per-install device identifier in private shared preferences, creating it on first use.
 */
package com.solvidor.android_core

import android.content.Context
import androidx.core.content.edit
import java.util.UUID

object DeviceProperties {
    private const val SOLVIDOR_CLIENT_DEVICE_ID = "SOLVIDOR_CLIENT_DEVICE_ID"

    fun deviceId(context: Context): String {
        // Mode 0 is MODE_PRIVATE; the preferences file and the key share the same name.
        val sharedPreferences = context.getSharedPreferences(SOLVIDOR_CLIENT_DEVICE_ID, 0)
        var deviceId = sharedPreferences.getString(SOLVIDOR_CLIENT_DEVICE_ID, null)

        // The first call stores a random UUID, and later calls return it until removeDeviceId
        // clears it; edit applies the write asynchronously.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            sharedPreferences.edit {
                putString(SOLVIDOR_CLIENT_DEVICE_ID, deviceId)
            }
        }

        return deviceId
    }

    fun removeDeviceId(context: Context) {
        context.getSharedPreferences(SOLVIDOR_CLIENT_DEVICE_ID, 0)
            .edit {
                remove(SOLVIDOR_CLIENT_DEVICE_ID)
            }
    }

}
