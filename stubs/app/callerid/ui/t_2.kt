// Stands for Play services' Tasks (not served), merged by R8 into this name: L is forException; y is the
// project's offer card (title, price, discount; the selected one outlined), which R8 merged here,
// called with an explicit composer.
package app.callerid.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object t_2 {
    @JvmStatic
    fun L(exception: Exception): w6.o_2 = w6.o_2.failed(exception)

    /** The offer card: title, price and discount; selected: outlined in the primary colour; single: the full width */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(
        title: String, price: String, discount: String, onClick: () -> Any?, selected: Boolean, single: Boolean,
        composer: Any?, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = {
            OutlinedCard(
                onClick = { onClick() },
                modifier = (if (single) Modifier.fillMaxWidth() else Modifier.width(140.dp)).padding(4.dp),
                border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline)
            ) {
                Column(Modifier.padding(12.dp)) {
                    Text(title, fontWeight = FontWeight.Bold)
                    Text(price)
                    if (discount.isNotEmpty()) Text(discount, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
    }
}
