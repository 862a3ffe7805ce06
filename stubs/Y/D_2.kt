// Stands for a merged holder of material3 composables as the shrunk build names it (Y.D_2): b = the
// top app bar (TopAppBar) with an empty title and the given navigation icon, called with an explicit
// composer; the other parameters are passed defaulted (null).
package Y

import a0.q_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object D_2 {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier?, navigationIcon: Any, actions: Any?, colors: Any?, scrollBehavior: Any?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = {
            TopAppBar(
                title = {}, modifier = modifier ?: Modifier,
                navigationIcon = { (navigationIcon as (Composer, Int) -> Unit)(currentComposer, 0) }
            )
        }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
