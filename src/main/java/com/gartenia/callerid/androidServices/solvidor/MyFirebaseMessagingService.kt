package com.gartenia.callerid.androidServices.solvidor

import android.util.Log
import calling.CallManager
import calling.SessionLoginTask
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvidor.android_core.PushType
import com.solvidor.voice.api.VoiceClient
import kotlinx.coroutines.launch

/**
 * The app's FCM service; its companion fetches this install's FCM token for Solvidor push
 * registration.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A Solvidor call invite (the `nexmo` payload) opens a session for the stored user and is
     * then handed to the SDK.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        if (VoiceClient.getPushNotificationType(message.data.toString()) == PushType.INCOMING_CALL) {
            val manager = CallManager.getInstance(applicationContext)
            manager.scope.launch { SessionLoginTask(manager, message).run() }
        }
    }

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
