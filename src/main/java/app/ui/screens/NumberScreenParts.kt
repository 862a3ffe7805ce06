package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The leading icon of the number-name field (SecondNumberContent). */
object NumberScreenLambdas {
    @JvmField
    val leadingContent: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
}

/** Kind 0: the number being named (its text in [state]), which SecondNumberContent lays out left to right. */
class LtrContent(private val kind: Int, private val state: a0.X_2<Any?>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(state.value as String? ?: "", Modifier.fillMaxWidth().padding(vertical = 8.dp))
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
