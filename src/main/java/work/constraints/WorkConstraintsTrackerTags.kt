/*
 * Holds the WorkManager logger tag for the constraints tracker, built once with the library's
 * prefix.
 */
package work.constraints

import androidx.work.Logger

object WorkConstraintsTrackerTags {
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
