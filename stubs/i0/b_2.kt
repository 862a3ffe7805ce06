// Stands for androidx.compose.runtime.internal.ComposableLambdaKt as the shrunk build names it
// (i0.b_2): c = rememberComposableLambda(key, tracked, block) with an explicit composer.
package i0

import a0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(key: Int, block: Any, composer: Any?): (Composer, Int) -> Unit {
        if (block is ComposableLambda) return block as (Composer, Int) -> Unit
        val content: @Composable () -> Any = { rememberComposableLambda(key, true, block) }
        return (content as (Composer, Int) -> Any)(q_2.composerOf(composer), 0) as (Composer, Int) -> Unit
    }
}
