package app.calllog.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.gartenia.callerid.widgets.CallLogWidgetReceiver

/**
 * Updates all instances of the receiver's Glance widget.
 */
suspend fun refreshCallLogWidgets(
    widgetReceiver: CallLogWidgetReceiver,
    appContext: Context
) {
    val glanceWidget = widgetReceiver.glanceAppWidget
    // Redraws every placed instance of this widget, not just one widget id.
    glanceWidget.updateAll(appContext)
}
