/*
 * Renders the confirm button of the copied-number dialog. The copied text is read from
 * pendingActionState when the button is tapped, not when it is composed, so the value searched is
 * the latest one stored there.
 */
package d9

import android.content.Context
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

/** The copied-number dialog's confirm button: closes the dialog and searches the copied text. */
class c_2(
    private val navController: NavController, private val dialogState: MutableState<Any?>,
    private val pendingActionState: MutableState<Any?>, private val context: Context
) : (Composer, Int) -> Unit {
    /**
     * The composable body is called directly with the given composer and zero changed bits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Every tap closes the dialog, but it navigates only for non-empty text. Uri.encode keeps
        // the text to one route segment, so "a/b" is sent as "a%2Fb".
        val body: @Composable () -> Unit = {
            TextButton(onClick = {
                dialogState.value = false
                val copied = pendingActionState.value as String?
                if (!copied.isNullOrEmpty()) navController.navigate("SearchScreen/${Uri.encode(copied)}")
            }) { Text(stringResource(com.gartenia.callerid.R.string.helpers_search)) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
