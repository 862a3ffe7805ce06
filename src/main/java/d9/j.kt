package d9

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

/** Dialog buttons over one state, by kind: 1 drops the pending action (the info dialog's cancel). */
class j(private val kind: Int, private val state: MutableState<Any?>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            TextButton(onClick = { state.value = null }) { Text(stringResource(com.gartenia.callerid.R.string.close)) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
