package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.gartenia.callerid.R

/**
 * The search widget's bar: the search icon and, when [showText], the hint [headerText] at the
 * other end; an Arabic hint ([arHdr]) puts the hint first.
 */
@Composable
fun SearchWidgetContentLambda(
    isDarkMode: Boolean,
    showText: Boolean,
    arHdr: Boolean,
    headerText: String,
    context: Context,
) {
    val textColor = ColorProvider(if (isDarkMode) Color.White else Color.Black)
    Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (arHdr) {
            if (showText) Text(headerText, style = TextStyle(fontSize = 19.sp, color = textColor))
            Spacer(GlanceModifier.defaultWeight())
            Image(ImageProvider(R.drawable.baseline_person_24), "Search", GlanceModifier.size(24.dp))
        } else {
            Image(ImageProvider(R.drawable.baseline_person_24), "Search", GlanceModifier.size(24.dp))
            Spacer(GlanceModifier.defaultWeight())
            if (showText) Text(headerText, style = TextStyle(fontSize = 19.sp, color = textColor))
        }
    }
}
