package app.callerid.ui4

import kotlinx.coroutines.awaitCancellation

object DelayHelper {
    // Suspends until the calling coroutine is cancelled
    suspend fun resumeAfterDelay(): Nothing {
        awaitCancellation()
    }
}
