// Stands for a merged holder of compose-runtime statics as the shrunk build names it (a0.d_2):
// O = mutableStateOf(value, policy), f = LaunchedEffect(key, block), called with an explicit composer.
package a0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

object d_2 {
    /** mutableStateOf(value, policy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> O(value: T, policy: Any): androidx.compose.runtime.MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** LaunchedEffect(key, block); block is a suspend lambda on the effect's scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(composer: Any?, block: Any, key: Any?) {
        val content: @Composable () -> Unit = {
            LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
