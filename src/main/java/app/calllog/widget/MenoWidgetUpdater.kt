/*
 * Redraws every placed instance of the receiver's Glance widget with the stored context; it must
 * be called from a coroutine.
 */
package app.calllog.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.gartenia.callerid.widgets.MenoWidgetReceiver

class MenoWidgetUpdater(
    private val receiver: MenoWidgetReceiver,
    private val context: Context,
) {

    suspend fun update() {
        val widget = receiver.glanceAppWidget
        widget.updateAll(context)
    }
}
