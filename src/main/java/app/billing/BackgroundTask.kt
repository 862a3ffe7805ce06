package app.billing

import com.gartenia.callerid.androidServices.CallingOverlayService

/**
 * Runs one of several deferred actions, chosen by [kind], against [target]. Kind 11 closes the
 * calling overlay (its service removes the overlay view when it stops).
 */
class BackgroundTask(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            11 -> {
                (target as CallingOverlayService).stopSelf()
                Unit
            }
            else -> throw IllegalArgumentException("BackgroundTask kind $kind")
        }
}
