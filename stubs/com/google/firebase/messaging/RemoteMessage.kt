// Stands for Firebase Cloud Messaging's RemoteMessage (not served): a message's data payload,
// read from the Bundle it arrives in.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
}
