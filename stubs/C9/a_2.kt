// Stands for OneSignal 5's SDK object under its short name (its push service can't be had here, and
// OneSignal 3, which the older version starts with, already holds com.onesignal.OneSignal): the
// user's push subscription, opted out until the app opts in.
package C9

interface a_2 {
    val user: UserManager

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
}
