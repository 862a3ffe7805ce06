package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lazy list's item content, invoked with the item scope, the index, the composer and the changed bits.
 * Kind 1: the item as a row that hands it to [extra] (a Function1) when tapped; kind 2: [extra], a held
 * composable lambda, draws the item.
 */
@Suppress("UNCHECKED_CAST")
class ItemContentLambda(val items: List<*>, val kind: Int, val extra: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[(index as Number).toInt()]
        when (kind) {
            1 -> {
                val onItemClick = extra as (Any?) -> Any?
                val body: @Composable () -> Unit = {
                    Text(item.toString(), Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(10.dp, 12.dp))
                }
                (body as (Composer, Int) -> Unit)(a0.q_2.composerOf(composer), 0)
            }
            else -> (extra as ComposableLambda).invoke(scope, item, a0.q_2.composerOf(composer), 0)
        }
        return Unit
    }
}
