package com.gartenia.callerid.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import app.calllog.widget.CallerIdEnabledCheck
import app.calllog.widget.MenoWidgetContentLambda
import app.ui.numbers.UserRepository
import com.gartenia.callerid.R
import kotlinx.coroutines.CoroutineScope

@Keep
class MenoWidget : GlanceAppWidget() {


    @SuppressLint("StateFlowValueCalledInComposition")
    @Composable
    fun MenoWidgetContent(userRepository: UserRepository) {
        
        val context = LocalContext.current

        // Starts false until the check below returns; the row's switch turns it too.
        val isLoading = remember { mutableStateOf(false) }

        val checkExpirationIntent =
            Intent(Intent.ACTION_VIEW, "https://links.example/searchWithCopied".toUri()).apply {
                // NEW_TASK is required when starting from a widget. CLEAR_TASK only works
                // alongside it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        // Runs once when the composable enters the composition
        // The Unit key runs this once per entry into composition: it reads the stored setting into the state.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, CallerIdEnabledCheck(userRepository, isLoading, null) as suspend CoroutineScope.() -> Unit)

        Column(
            GlanceModifier
                .background(ImageProvider(R.drawable.widget_background))
                .padding(8.dp),
        ) {
            MenoWidgetContentLambda(context, userRepository, checkExpirationIntent, isLoading)
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        provideContent {

            // The content in the widgets' theme, with the UserRepository of the application's component.
            MenoWidgetContentLambda(context, this@MenoWidget, 1).invoke(currentComposer, 0)

        }

    }
}
