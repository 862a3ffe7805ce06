// Stands for stringResource(id) with an explicit composer (a.a_2.H), by the readable name
// app/ui/screens/ScreenContent.kt calls it.
package res

import androidx.compose.runtime.Composer

object Strings {
    fun getString(composer: Composer, id: Int): String = a.a_2.H(composer, id)
}

/** The same read under the name app/callerid/contact/ContactSearchContent.kt calls it. */
fun Strings.stringResource(composer: Composer, id: Int): String = getString(composer, id)
