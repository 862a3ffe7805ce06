/*
 * Holds the prefixed WorkManager logger tag for battery-not-low tracking.
 */
package constraints

import androidx.work.Logger as Logger2

object BatteryNotLowTrackerTag {
    val TAG = Logger2.tagWithPrefix("BatteryNotLowTracker")
}
