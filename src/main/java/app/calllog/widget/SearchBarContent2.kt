/*
 * Lays out a row with a person icon at one end and a string-resource label at the other, in either
 * order. The two constructors differ only in parameter order, and that order picks the mode:
 * (context, intent) gives 1 and (intent, context) gives 0. The icon is clickable, with its action
 * built by h2.g_2.a from the stored intent. The label has no click action.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.calllog.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.layout.RowScope
import l2.r
import s2.a
import com.gartenia.callerid.R
import app.ui.screens.ComposeHelpers
import app.ui.text.FontText

class SearchBarContent2 : (RowScope, Composer, Int) -> Unit {
    val mode: Int
    val context: Context
    val intent: Intent

    /**
     * Swapping the argument order swaps the layout. Callers choose a constructor by the side they
     * want the icon on.
     */
    constructor(context: Context, intent: Intent) {
        this.mode = 1
        this.context = context
        this.intent = intent
    }

    constructor(intent: Intent, context: Context) {
        this.mode = 0
        this.intent = intent
        this.context = context
    }

    override fun invoke(
        row: RowScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        when (mode) {
            0 -> {
                // Mode 0 puts the icon first and the label last.
                Image(
                    ImageProvider(R.drawable.baseline_person_24),
                    "Search",
                    ComposeHelpers.glanceSize(24.dp).clickable(h2.g_2.a(intent)),
                    0,
                    e2.f_2(e2.w_2(l2.a_2(u0.u_2.b, u0.u_2.f))),
                    composer,
                    32816,
                    8,
                )
                // The weighted spacer takes all leftover width and pushes icon and label to
                // opposite ends. It needs the row scope, hence with(row).
                Spacer(
                    with(row) { GlanceModifier.defaultWeight() },
                    composer,
                    0,
                )
                FontText.Text(
                    context.getString(2131820605),
                    2131296258,
                    e2.r_2.E(19),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    this.context,
                    composer,
                    384,
                    40,
                )
            }
            else -> {
                // Mode 1 mirrors mode 0: label first, the same weighted spacer, then the clickable
                // icon.
                FontText.Text(
                    context.getString(2131820605),
                    2131296258,
                    e2.r_2.E(19),
                    null,
                    composer.consume(e2.j.e).r.a(context),
                    0L,
                    this.context,
                    composer,
                    384,
                    40,
                )
                Spacer(
                    with(row) { GlanceModifier.defaultWeight() },
                    composer,
                    0,
                )
                Image(
                    ImageProvider(R.drawable.baseline_person_24),
                    "Search",
                    ComposeHelpers.glanceSize(24.dp).clickable(h2.g_2.a(intent)),
                    0,
                    e2.f_2(e2.w_2(l2.a_2(u0.u_2.b, u0.u_2.f))),
                    composer,
                    32816,
                    8,
                )
            }
        }
        return Unit
    }
}
