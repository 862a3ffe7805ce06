/*
 * Binds CallLogWidget to the system's widget broadcasts and, on the custom
 * ACTION_UPDATE_CALL_LOG_WIDGET action, refreshes the widgets off the main thread.
 */
package com.gartenia.callerid.widgets

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.calllog.widget.refreshCallLogWidgets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class CallLogWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = CallLogWidget()

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // super.onReceive has already handled the standard widget broadcasts, and the custom
        // action must match the sender's string exactly.
        if (intent.action == "ACTION_UPDATE_CALL_LOG_WIDGET") {
            CoroutineScope(Dispatchers.Default).launch {
                refreshCallLogWidgets(this@CallLogWidgetReceiver, context)
            }
        }
    }
}
