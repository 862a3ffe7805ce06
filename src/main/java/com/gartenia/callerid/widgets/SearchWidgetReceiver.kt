/*
 * Glance widget receiver hosting SearchWidget that, besides the standard widget broadcasts,
 * refreshes every placed instance of that widget when the custom update action arrives.
 */
package com.gartenia.callerid.widgets

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class SearchWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = SearchWidget()

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == "ACTION_UPDATE_SEARCH_WIDGET") {
            // The refresh runs in a fresh coroutine on the default dispatcher, so onReceive
            // returns without waiting for updateAll to finish.
            CoroutineScope(Dispatchers.Default).launch {
                glanceAppWidget.updateAll(context)
            }
        }
    }
}
