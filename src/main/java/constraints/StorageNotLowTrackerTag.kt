/*
 * Holds the prefixed WorkManager logger tag for storage-not-low tracking.
 */
package constraints

import androidx.work.Logger as Logger2

object StorageNotLowTrackerTag {
    val TAG = Logger2.tagWithPrefix("StorageNotLowTracker")
}
