package com.gartenia.callerid.androidServices.solvidor

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The app's FCM service; its companion fetches this install's FCM token for Solvidor push
 * registration.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Hands the current FCM token to [onToken]; a failed fetch is only logged.
         */
        fun fetchFcmToken(onToken: (String) -> Unit) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onToken(task.result ?: "")
                } else {
                    Log.w("MyFirebaseMessagingService", "Fetching FCM token failed", task.exception)
                }
            }
        }
    }
}
