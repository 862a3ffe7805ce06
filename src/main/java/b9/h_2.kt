package b9

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/** A number shown as one bold text (kind 13: the selected second number). */
class h_2(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { Text(text, fontWeight = FontWeight.Bold) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
