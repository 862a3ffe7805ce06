/*
 * Draws a search-bar widget that opens a search link when tapped anywhere on it, recomposed for
 * the widget's exact size. SearchWidgetContent reads that size, the night-mode flag and whether
 * the hint holds characters from the listed Unicode ranges, and hands all three to
 * SearchFieldContent.
 */
package com.gartenia.callerid.widgets

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import app.calllog.widget.SearchFieldContent
import app.calllog.widget.SearchWidgetContentLambda
import com.gartenia.callerid.R
import java.util.regex.Pattern

@Keep
class SearchWidget : GlanceAppWidget() {

    /**
     * Exact mode makes LocalSize report the widget's current dimensions, and the width check below
     * depends on that.
     */
    override val sizeMode: SizeMode = SizeMode.Exact


    
    @Composable
    fun SearchWidgetContent() {

        val context = LocalContext.current

        val width = LocalSize.current.width

        val headerText = context.getString(R.string.search_hint)
        val arabicPattern = Pattern.compile("[\u0600-\u06ff\u0750-\u077f\u08a0-\u08ff\ufb50-\ufdff\ufe70-\ufeff]+")
        val arHdr = arabicPattern.matcher(headerText).find()

        val searchStringIntent = Intent(Intent.ACTION_VIEW, "https://links.example/search".toUri()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // uiMode packs several fields, so masking with UI_MODE_NIGHT_MASK isolates the night bits
        // before comparing them with NIGHT_YES.
        val isDarkMode =
            (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES

        // The hint shows only above 150 dp: at 150 or less only the icon remains, and at 180 the
        // text appears too.
        val showText =  (width.value > 150f)

        // The clickable sits on the whole Column, so a tap anywhere on the bar starts the search
        // intent.
        Column(
            GlanceModifier
                .background(ImageProvider(R.drawable.widget_background))
                .padding(8.dp)
                .clickable(actionStartActivity(searchStringIntent)),
        ) {
            // The bar: the search icon and, when there is room, the hint.
            SearchFieldContent(
                showText,
                isDarkMode,
                arHdr,
                headerText,
                context,
                1,
            ).Content(this)
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // The content in the widgets' theme.
            SearchWidgetContentLambda(this@SearchWidget, 1).invoke(currentComposer, 0)
        }
    }
}
