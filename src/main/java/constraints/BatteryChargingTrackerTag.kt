/*
 * Holds the prefixed WorkManager logger tag for battery charging tracking.
 */
package constraints

import androidx.work.Logger as Logger2

object BatteryChargingTrackerTag {
    val TAG = Logger2.tagWithPrefix("BatteryChrgTracker")
}
