// Stands for Play Core's update types and update availability (com.google.android.play:app-update, not served).
package com.google.android.play.core.install.model

object AppUpdateType {
    const val IMMEDIATE = 1
}

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}
