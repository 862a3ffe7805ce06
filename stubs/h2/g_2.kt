// Stands for the shrunk build's holder of Glance's start-activity action (h2.g_2): a(intent) is actionStartActivity(intent).
package h2

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.appwidget.action.actionStartActivity

object g_2 {
    /** actionStartActivity(intent) */
    @JvmStatic
    fun a(intent: Intent): Action = actionStartActivity(intent)
}
