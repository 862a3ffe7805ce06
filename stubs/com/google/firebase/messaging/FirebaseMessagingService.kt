// Stands for Firebase Cloud Messaging's FirebaseMessagingService (not served): a plain service
// that Android may start for messaging events; a delivered message reaches onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}
}
