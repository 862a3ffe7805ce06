// Stands for Firebase Installations' FirebaseInstallations (not served): the installation id of
// this install, made once per process and handed out as a completed task.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseInstallations private constructor() {
    private val installationId: String by lazy { UUID.randomUUID().toString().replace("-", "").take(22) }

    val id: Task<String> get() = Task.succeeded(installationId)

    companion object {
        private val shared by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
