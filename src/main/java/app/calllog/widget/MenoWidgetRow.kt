package app.calllog.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.unit.ColorProvider
import app.ui.ImageRes
import app.ui.numbers.UserRepository
import com.gartenia.callerid.R
import com.gartenia.callerid.widgets.MenoWidgetReceiver

/**
 * The caller-ID widget's row: the logo with the title over whether caller ID is on ([callerIdEnabled], the widget's
 * state; [SearchBarContent]), which a tap switches (the state, and the stored "caller_id_enabled"; then the widgets are
 * refreshed), then the label and the button that searches the copied number through [searchCopiedIntent]
 * ([SearchBarContent2]).
 */
@Composable
fun MenoWidgetContentLambda(
    context: Context,
    userRepository: UserRepository,
    searchCopiedIntent: Intent,
    callerIdEnabled: MutableState<Boolean>,
) {
    Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Row(
            GlanceModifier.defaultWeight().clickable {
                callerIdEnabled.value = !callerIdEnabled.value
                userRepository.preferences.edit().putBoolean("caller_id_enabled", callerIdEnabled.value).apply()
                val intent = Intent(context, MenoWidgetReceiver::class.java)
                intent.action = "ACTION_UPDATE_WIDGET"
                context.sendBroadcast(intent)
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SearchBarContent(
                ImageRes(R.drawable.menologo),
                context.getString(R.string.caller_id_widget_title),
                14,
                context,
                2131296258,
                12,
                ColorProvider(Color(0xFFBBBBBB)),
                context.getString(if (callerIdEnabled.value) R.string.caller_id_widget_on else R.string.caller_id_widget_off),
                2131296258,
            ).Content()
        }
        SearchBarContent2(context, searchCopiedIntent).invoke(this, currentComposer, 0)
    }
}
