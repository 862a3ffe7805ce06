// Stands for stringResource(id) with an explicit composer (a.a_2.H), by the readable name
// app/ui/screens/ScreenContent.kt calls it.
package res

import androidx.compose.runtime.Composer

object Strings {
    fun getString(composer: Composer, id: Int): String = a.a_2.H(composer, id)
}
