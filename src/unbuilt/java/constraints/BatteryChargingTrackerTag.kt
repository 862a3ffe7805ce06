package constraints

import work.Logger2

object BatteryChargingTrackerTag {
    /**
     * Log tag for the battery charging tracker, built through Logger2.tagWithPrefix.
     */
    val TAG = Logger2.tagWithPrefix("BatteryChrgTracker")
}
