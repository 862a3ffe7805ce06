/*
 * Holds the prefixed WorkManager logger tag for broadcast receiver constraint tracking.
 */
package constraints

import androidx.work.Logger as Logger2

object BroadcastReceiverTrackerTag {
    val TAG = Logger2.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
