package d9

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

/** Dialog contents over one state, by kind: 1 shows the copied text the dialog offers to search. */
class j(private val kind: Int, private val state: MutableState<Any?>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(state.value as String? ?: "", fontWeight = FontWeight.Bold)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
