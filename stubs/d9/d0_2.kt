// Stands for a merged holder R8 made of library statics and an app composable (d9.d0_2): a = the
// country sheet (app.ui.CountrySheet), called with an explicit composer; S = a size in dp (Dp(value)).
package d9

import a0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

object d0_2 {
    /** Dp(value) */
    @JvmStatic
    fun S(value: Float): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(value)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        visible: MutableState<Boolean>, query: MutableState<String>, groups: List<*>, searchable: Boolean,
        onSelect: (Any?) -> Unit, composer: Any?, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = { app.ui.CountrySheet(visible, query, groups, searchable, onSelect) }
        (body as (Composer, Int) -> Unit)(q_2.composerOf(composer), 0)
    }
}
