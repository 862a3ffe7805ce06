/*
 * Builds the screen container whose confirm action checks the entered security code and saves
 * settings. It reads a title string and wraps the code, user and flag states in a
 * PurchaseConfirmAction. It then hands both to ScreenContainer with the primary colour and white
 * content. The action reads each state's value only when it is invoked, so it always sees the
 * latest entries.
 */
package app.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.secondnumber.SecondNumberViewModel
import app.ui.components.ScreenContainer
import app.ui.numbers.UserViewModel
import app.ui.theme.primaryColor
import com.gartenia.callerid.R
import unnamed.UserResponse
import java.util.Locale

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    repository: UserViewModel,
    billingService: SecondNumberViewModel,
    locale: Locale?,
    userResponseState: MutableState<UserResponse?>,
    phoneState: MutableState<List<String>>,
    codeState: MutableState<List<String>>,
    retryCodeState: MutableState<List<String>>,
    loadingState: MutableState<Boolean>,
    successState: MutableState<Boolean>,
    errorState: MutableState<Boolean>
) {
    val title = stringResource(R.string.dialog_translation_title)

    // The action is kept across recompositions and rebuilt only when a view model, the user state
    // holder or the locale changes. The list and flag holders are read at invoke time, so later
    // edits to them still reach the action.
    val confirmAction = remember(repository, userResponseState, billingService, locale) {
        PurchaseConfirmAction(
            pendingCodeState = phoneState,
            storedCodeState = codeState,
            repository = repository,
            retryCodeState = retryCodeState,
            loadingState = loadingState,
            userResponseState = userResponseState,
            billingService = billingService,
            locale = locale,
            completedState = successState,
            errorState = errorState
        )
    }

    ScreenContainer(
        title = title,
        confirmAction = confirmAction,
        containerColor = primaryColor,
        contentColor = Color.White
    )
}
