/*
 * Draws the security code's delete button. Its click handler is a `SecondNumberActions3` built
 * from the navigation controller, both view models, the user state, the entered code and a locale.
 * The handler is remembered across recompositions, so the same object serves each click until one
 * of its keys changes.
 */
package app.purchase

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.ui.screens.SecondNumberActions3
import com.gartenia.callerid.R
import unnamed.UserResponse
import java.util.Locale

/** The security code's delete option: SecondNumberActions3 branch 4 deletes the saved code [inputText] and leaves the screen. */
@Composable
fun PurchaseOptionsContent(
    controller: NavHostController,
    repository: UserViewModel,
    billingService: SecondNumberViewModel,
    userResponseState: MutableState<UserResponse?>,
    inputText: MutableState<String>,
    locale: Locale?
) {
    // The two `MutableState` arguments are not keys. If a different state object is passed later,
    // the handler still holds the first one.
    val deleteCode = remember(controller, repository, billingService, locale) {
        // A null locale falls back to `Locale.getDefault()` when the handler is built, not when it
        // is clicked.
        SecondNumberActions3(controller, repository, billingService, userResponseState, inputText, locale ?: Locale.getDefault())
    }
    TextButton(onClick = deleteCode) { Text(stringResource(R.string.security_code_delete)) }
}
