// Stands for Play services' Status (not served).
package com.google.android.gms.common.api

import android.app.PendingIntent

class Status(
    val statusCode: Int,
    val statusMessage: String?,
    val pendingIntent: PendingIntent?,
    val connectionResult: Any?
)
