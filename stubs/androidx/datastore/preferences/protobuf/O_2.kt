// Stands for app composables R8 merged into a datastore protobuf class (O_2), each inside its own
// replace group: o = the loading placeholder (a progress indicator centred in the available space),
// j = a string resource read in a replace group.
package androidx.datastore.preferences.protobuf

import a0.q_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object O_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(key: Int, changed: Int, composer: kotlin.Any?, same: kotlin.Any?, isNode: Boolean) {
        val served = q_2.composerOf(composer)
        served.startReplaceGroup(key)
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        (content as (Composer, Int) -> Unit)(served, 0)
        served.endReplaceGroup()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(key: Int, id: Int, composer: kotlin.Any?, same: kotlin.Any?, isNode: Boolean): String {
        val served = q_2.composerOf(composer)
        served.startReplaceGroup(key)
        val read: @Composable () -> String = { stringResource(id) }
        val text = (read as (Composer, Int) -> String)(served, 0)
        served.endReplaceGroup()
        return text
    }
}
