// Stands for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller as the shrunk build
// names it (a0.x_2): the remembered holder of rememberCoroutineScope's scope (v), cancelled when
// it leaves the composition.
package a0

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class x_2(val v: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = v.cancel()

    override fun onAbandoned() = v.cancel()
}
