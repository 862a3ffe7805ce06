// Stands for a merged holder of library statics as the shrunk build names it (e9.k_2): N = the
// configuration's first locale, Q = rememberScrollState(), U = Modifier.verticalScroll(state), called
// with an explicit composer.
package e9

import a0.q_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Locale

object k_2 {
    /** LocalConfiguration.current.locales[0] */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun N(composer: Any?): Locale? = q_2.composerOf(composer).consume(LocalConfiguration).locales.get(0)

    /** rememberScrollState() */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(composer: Any?): ScrollState {
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        return (content as (Composer, Int) -> ScrollState)(q_2.composerOf(composer), 0)
    }

    /** Modifier.verticalScroll(state) */
    @JvmStatic
    fun U(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
