/*
 * Fills a widget column with a header row followed by a padded, pattern-backed section that lists
 * the call-log entries. It runs as a composable lambda taking a column scope, a composer and
 * change flags. The header and the list builder get the same language flag, so both are drawn in
 * one language.
 */
package app.calllog.widget

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.ColumnScope
import com.gartenia.callerid.R
import com.gartenia.callerid.data.CallLogEntry
import com.gartenia.callerid.widgets.CallLogWidget
import app.ui.screens.ComposeHelpers
import app.ui.screens.padAll
import app.callerid.ui.SectionBody

class CallLogColumnContent(
    val context: Context,
    val widget: CallLogWidget,
    val entries: List<CallLogEntry>,
    val isArabic: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        column: ColumnScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        // The header is composed before SectionBody, so it always sits above the list in the
        // column.
        if (isArabic) {
            widget.GetArHeaderRow(context, composer, 0)
        } else {
            widget.GetEnHeaderRow(context, composer, 0)
        }
        SectionBody(
            modifier = ComposeHelpers.fillMax(
                modifier = GlanceModifier,
            ).background(
                ImageProvider(R.drawable.bot_pattern),
            ).padAll(
                6,
            ),
            content = CallLogListBuilder(
                0,
                entries,
                widget,
                context,
                isArabic,
            ),
            composer = composer,
            changed = 0,
        )
        return Unit
    }
}
