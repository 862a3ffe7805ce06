/*
 * Holds the prefixed WorkManager logger tag for general constraint tracking.
 */
package constraints

import androidx.work.Logger as Logger2

object ConstraintTrackerTag {
    val TAG = Logger2.tagWithPrefix("ConstraintTracker")
}
