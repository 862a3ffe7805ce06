package app.calllog.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.ui.numbers.UserRepository
import com.gartenia.callerid.R
import com.gartenia.callerid.widgets.MenoWidgetReceiver

/**
 * The caller-ID widget's row: whether caller ID is on ([callerIdEnabled], the widget's state), which a tap switches
 * (the state, and the stored "caller_id_enabled"; then the widgets are refreshed), and a button that searches the copied
 * number through [searchCopiedIntent].
 */
@Composable
fun MenoWidgetContentLambda(
    context: Context,
    userRepository: UserRepository,
    searchCopiedIntent: Intent,
    callerIdEnabled: MutableState<Boolean>,
) {
    val textColor = ColorProvider(Color(0xFFBBBBBB))
    Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(ImageProvider(R.drawable.menologo), "logo", GlanceModifier.size(32.dp))
        Spacer(GlanceModifier.width(8.dp))
        Column(
            GlanceModifier.defaultWeight().clickable {
                callerIdEnabled.value = !callerIdEnabled.value
                userRepository.preferences.edit().putBoolean("caller_id_enabled", callerIdEnabled.value).apply()
                val intent = Intent(context, MenoWidgetReceiver::class.java)
                intent.action = "ACTION_UPDATE_WIDGET"
                context.sendBroadcast(intent)
            },
        ) {
            Text(
                context.getString(R.string.caller_id_widget_title),
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = textColor),
            )
            Text(
                context.getString(if (callerIdEnabled.value) R.string.caller_id_widget_on else R.string.caller_id_widget_off),
                style = TextStyle(fontSize = 12.sp, color = textColor),
            )
        }
        Image(
            ImageProvider(R.drawable.baseline_person_24),
            context.getString(R.string.caller_id_widget_search_copied),
            GlanceModifier.size(28.dp).clickable(actionStartActivity(searchCopiedIntent)),
        )
    }
}
