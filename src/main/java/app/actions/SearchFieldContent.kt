/*
 * Lays out the security code screen as one centred column. It shows a state-dependent title, an
 * illustration, the left-to-right code fields and several sections that appear or disappear with
 * the shared flags. The same MutableState holders are passed down to the code fields, the
 * secondary actions, the confirm container and the purchase options. A change made in any of them
 * recomposes this column and switches which sections are visible. Callers own all of the state;
 * this function only reads it and passes it on.
 */
package app.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.purchase.PurchaseOptionsContent
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserViewModel
import app.ui.theme.titleColorDark
import app.ui.theme.titleColorLight
import coil.ImageLoader
import coil.compose.AsyncImage
import unnamed.UserResponse
import java.util.Locale

@Composable
fun AnimatedVisibilityScope.SearchFields(
    inputText: MutableState<String>,
    isDarkTheme: Boolean,
    imageLoader: ImageLoader,
    isConfirmed: MutableState<Boolean>,
    isCodeEntered: MutableState<Boolean>,
    firstEntryState: MutableState<Boolean>,
    retryCodeState: MutableState<List<String>>,
    secondEntryState: MutableState<Boolean>,
    pendingCodeState: MutableState<List<String>>,
    storedCodeState: MutableState<List<String>>,
    loadingState: MutableState<Boolean>,
    showPurchase: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    repository: UserViewModel,
    userResponseState: MutableState<UserResponse?>,
    billingService: SecondNumberViewModel,
    locale: Locale?,
    completedState: MutableState<Boolean>,
    controller: NavHostController
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first matching case wins. A confirmed code comes first, then typed text without an
        // entered code, then no entered code, and otherwise the last resource. For example,
        // isConfirmed false, inputText "12" and isCodeEntered false pick the second one.
        val title = stringResource(
            if (isConfirmed.value) 2131820783
            else if (inputText.value.isNotEmpty() && !isCodeEntered.value) 2131820782
            else if (!isCodeEntered.value) 2131820784
            else 2131821234
        )
        Text(
            title,
            color = if (isDarkTheme) titleColorDark else titleColorLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight(600))
        )
        Spacer(modifier = Modifier.height(30.dp))

        // The illustration changes once something has been typed
        AsyncImage(
            model = if (inputText.value.isNotEmpty()) 2131231075 else 2131231010,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.3f),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Code fields are always laid out left to right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            CodeInputFields(
                isCodeEntered,
                firstEntryState,
                retryCodeState,
                isDarkTheme,
                inputText,
                isConfirmed,
                secondEntryState,
                pendingCodeState,
                storedCodeState,
                loadingState,
                showPurchase,
                errorState
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // The status message shows whenever loadingState is true, which PurchaseConfirmAction sets
        // when neither entry matches the stored code.
        AnimatedVisibility(visible = loadingState.value) {
            StatusMessage()
        }
        Spacer(modifier = Modifier.height(14.dp))
        // The secondary actions and the confirm container below use opposite errorState values. So
        // with isCodeEntered and isConfirmed both false, exactly one of the two is shown.
        AnimatedVisibility(visible = !errorState.value && !isCodeEntered.value) {
            SecondaryActions(inputText, retryCodeState, isDarkTheme, isCodeEntered, secondEntryState, isConfirmed)
        }
        // Once isConfirmed is true, the confirm container stays hidden whatever errorState holds.
        AnimatedVisibility(visible = errorState.value && !isConfirmed.value) {
            AnimatedVisibilityContent(
                repository = repository,
                billingService = billingService,
                locale = locale,
                userResponseState = userResponseState,
                phoneState = pendingCodeState,
                codeState = storedCodeState,
                retryCodeState = retryCodeState,
                loadingState = loadingState,
                successState = completedState,
                errorState = errorState
            )
        }
        // The purchase options depend only on showPurchase, so they can appear next to any of the
        // sections above.
        AnimatedVisibility(visible = showPurchase.value) {
            PurchaseOptionsContent(controller, repository, billingService, userResponseState, inputText, locale)
        }
    }
}
