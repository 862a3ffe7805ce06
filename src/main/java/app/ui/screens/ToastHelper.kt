/*
 * Draws one feature line, a check icon followed by the text, for callers that hold only an untyped
 * composer. The row is built as a composable lambda and invoked with whatever a0.q_2.composerOf
 * returns for that composer, with 0 as the changed bits.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Parts HelpCenterContent draws with an explicit composer. */
object ToastHelper {
    /** One feature of a number (HelpCenterContent kind 0): a check and the feature's text. */
    @Suppress("UNCHECKED_CAST")
    fun featureItem(changed: Int, composer: Any?, feature: String, isArabic: Boolean) {
        // The 4dp vertical padding spaces consecutive feature lines apart, and vertical centring
        // keeps the 18dp icon level with the text.
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // A null content description leaves the icon out of accessibility, so only the
                // text beside it is read.
                Icon(Icons.Filled.Check, null, Modifier.size(18.dp))
                // TextAlign.Right and Left are absolute sides, so Arabic text sits on the right
                // and all other text on the left, whatever the layout direction.
                Text(feature, Modifier.padding(horizontal = 8.dp), textAlign = if (isArabic) TextAlign.Right else TextAlign.Left)
            }
        }
        (content as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
