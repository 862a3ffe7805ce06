// Stands for OneSignal 5's com.onesignal.OneSignal (its push service can't be had here): the
// user's push subscription, opted out until the app opts in.
package com.onesignal

object OneSignal {
    class PushSubscription {
        var optedIn: Boolean = false
            private set

        fun optIn() {
            optedIn = true
        }

        fun optOut() {
            optedIn = false
        }
    }

    class UserManager {
        val pushSubscription = PushSubscription()
    }

    @JvmStatic
    val User = UserManager()
}
