// Stands for a merged holder of library statics as the shrunk build names it (e9.k_2): N = the
// configuration's first locale, Q = rememberScrollState(), U = Modifier.verticalScroll(state), called
// with an explicit composer; p = the project's SettingsOptionRow, which R8 merged into this holder,
// with a defaults mask (4 subtitle, 8 hasSwitch, 16 onCheckedChange, 32 trailing, 256 checkedState).
package e9

import a0.q_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.MutableState
import app.ui.SettingsOptionRow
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

    /** SettingsOptionRow(icon, title, subtitle, hasSwitch, onCheckedChange, trailing, enabled, onClick, checkedState) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(
        icon: ImageVector, title: String, subtitle: String?, hasSwitch: Boolean, onCheckedChange: Any?,
        trailing: Any?, enabled: Boolean, onClick: Any?, checkedState: MutableState<*>?, composer: Any?,
        changed: Int, defaults: Int
    ) {
        val onChange = if (defaults and 16 != 0) null else (onCheckedChange as ((Any?) -> Any?)?)?.let { f -> { b: Boolean -> f(b); Unit } }
        val trailingContent = if (defaults and 32 != 0) null else (trailing as ((Composer, Int) -> Unit)?)?.let { f ->
            @Composable { f(androidx.compose.runtime.currentComposer, 0) }
        }
        val content: @Composable () -> Unit = {
            SettingsOptionRow(
                icon, title, if (defaults and 4 != 0) null else subtitle, defaults and 8 == 0 && hasSwitch,
                onChange, trailingContent, enabled, { (onClick as (() -> Any?)?)?.invoke() },
                if (defaults and 256 != 0) null else checkedState
            )
        }
        (content as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }

    /** Modifier.horizontalScroll(state) */
    @JvmStatic
    fun O(modifier: Modifier, state: ScrollState): Modifier = modifier.then(Modifier.horizontalScroll(state))
}
