/*
 * Renders a single OK button for the resend dialog. Pressing it pops the navigation back stack,
 * which returns to the previous destination.
 */
package e9

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

/** The resend dialog's button: back to the number entry, to send the code again from there. */
class r_2(
    private val navController: NavController,
    private val countryCode: String?,
    private val resendState: State<*>,
    private val randomCode: Int
) : (Composer, Int) -> Unit {
    /**
     * The body is built once for each instance and reused on every invocation.
     */
    private val body: @Composable () -> Unit = {
        TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(android.R.string.ok)) }
    }

    /**
     * The body is called with the given composer and zero changed bits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
