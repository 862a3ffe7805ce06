// Stands for Firebase Cloud Messaging's FirebaseMessaging (not served): the registration token of
// this install, made once per process and handed out as a completed task; no messages arrive.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val installToken: String by lazy { UUID.randomUUID().toString().replace("-", "") }

    val token: Task<String> get() = Task.succeeded(installToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
