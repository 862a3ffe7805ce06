/*
 * Draws two help-center list parts outside normal composable call syntax. Each function builds a
 * composable lambda, casts it to the (Composer, Int) function type and invokes it with
 * a0.q_2.composerOf(composer). Both pass 0 as the changed flags, so their own changed argument is
 * never forwarded.
 */
package app.callerid.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gartenia.callerid.model.secondnumber.CallLog

/** A section's bold title (HelpCenterContent kind 1), drawn with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun sectionHeader(changed: Int, composer: Any?, title: String, isArabic: Boolean) {
    // The text fills the row's width so that the alignment has an effect: right for Arabic, left
    // otherwise.
    val content: @Composable () -> Unit = {
        Text(
            title, Modifier.fillMaxWidth().padding(vertical = 8.dp), fontWeight = FontWeight.Bold,
            textAlign = if (isArabic) TextAlign.Right else TextAlign.Left
        )
    }
    (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
}

/** The calls of one date group (HelpCenterContent kind 2), each a CallLogItem, drawn with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun CallerIdComposablesKt.callLogGroupItem(changed: Int, composer: Any?, items: List<*>, isArabic: Boolean) {
    // The dark theme is read once per group, and that same value is passed to every row in it.
    val content: @Composable () -> Unit = {
        val dark = isSystemInDarkTheme()
        Column(Modifier.fillMaxWidth()) {
            for (item in items) {
                // Each element is cast to CallLog?, so an element of another type throws. Every
                // flag passed is false and every callback is an empty lambda.
                CallLogItem(item as CallLog?, dark, false, false, {}, {}, {}, {}, {}, {}, {})
            }
        }
    }
    (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
}
