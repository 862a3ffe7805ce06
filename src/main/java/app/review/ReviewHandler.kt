package app.review

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** The rating prompt's review step: a user who has not reviewed yet is sent to the app's store page. */
object ReviewHandler {
    fun handleNotReviewed(context: Context, onDone: () -> Any?) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
        }
        onDone()
    }

    fun handleReviewed(context: Context, onDone: () -> Any?) {
        onDone()
    }
}
