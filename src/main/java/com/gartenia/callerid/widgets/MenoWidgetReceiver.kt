/*
 * Binds MenoWidget to widget broadcasts and, when the custom ACTION_UPDATE_WIDGET action arrives,
 * runs MenoWidgetUpdater on a background dispatcher.
 */
package com.gartenia.callerid.widgets

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.calllog.widget.MenoWidgetUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class MenoWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = MenoWidget()

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == "ACTION_UPDATE_WIDGET") {
            CoroutineScope(Dispatchers.Default).launch {
                // onReceive returns right after launching, while the update runs on the Default
                // dispatcher's thread pool.
                MenoWidgetUpdater(this@MenoWidgetReceiver, context).update()
            }
        }
    }
}
