/*
 * Load-more action for caller search results. It acts only when the list has not reached its end,
 * the query is not empty, at least 10 results are loaded and statusState.readEnabled() is true.
 * Each path past that check increments newQueryLength and calls decrementRequestLimit, including
 * the early returns for a blank query, a missing dialing code and a missing user. The last two of
 * these also set showWarningState and put a string resource id in messageIdState. The fetch runs
 * in the view model's scope and is skipped while its spam or reported flag is set.
 */
package app.callerid.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.callerid.ui.ScreenUtils
import app.keypad.getDigitsOnly
import app.keypad.readEnabled
import app.search.SearchViewModel
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.R
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.search.Contact
import kotlinx.coroutines.launch
import unnamed.UserResponse
import java.util.Locale

class SearchSubmitAction(
    private val viewModel: SearchViewModel,
    private val selectedItemState: MutableState<Country?>,
    private val context: Locale,
    private val showWarningState: MutableState<Boolean>,
    private val messageIdState: MutableIntState,
    private val resetPageCountLambda: UserViewModel,
    private val reachedEndOfListState: MutableState<Boolean>,
    private val enteredTextState: MutableState<TextFieldValue>,
    private val introTextState: MutableState<List<Contact?>>,
    private val statusState: MutableState<Boolean>,
    private val newQueryLength: MutableIntState,
    private val userState: MutableState<UserResponse?>,
) : () -> Unit {
    override fun invoke() {
        if (!reachedEndOfListState.value) {
            val state = enteredTextState
            val searchText = state.value.text
            if (searchText.isNotEmpty()) {
                val planetList = introTextState.value
                // With fewer than 10 loaded items, no request is made and the counter is left
                // unchanged.
                if (planetList.size >= 10 && statusState.readEnabled()) {
                    val newLength = searchText
                    val selectedCountry = selectedItemState.value
                    // Each call asks for a larger limit instead of a page offset. Example: with
                    // newQueryLength at 2, pageCount is 3 and the limit is 30.
                    val pageCount = newQueryLength.intValue + 1
                    val newProgress = pageCount * 10
                    val currentUser = userState.value
                    val newProgress2 = viewModel
                    // If the text still has non-digits after its spaces are removed, it is sent
                    // exactly as typed. Input made only of digits goes through getDigitsOnly with
                    // the selected iso code, or an empty code when none is selected, and then has
                    // its spaces removed.
                    val processedText =
                        if (ScreenUtils.hasNonDigits(newLength.replace(" ", ""))) {
                            newLength
                        } else {
                            getDigitsOnly(
                                newLength,
                                selectedCountry?.isoCode ?: "",
                            ).replace(" ", "")
                        }
                    var finalText = processedText
                    // A blank result still counts as an attempt: the counter and the limit change,
                    // but no warning is shown.
                    if (finalText.isBlank()) {
                        newQueryLength.intValue = newQueryLength.intValue + 1
                        resetPageCountLambda.decrementRequestLimit()
                        return
                    }
                    val searchPrefix = selectedCountry?.dialingCode
                    if (searchPrefix == null || searchPrefix.isBlank()) {
                        showWarningState.value = true
                        messageIdState.value = R.string.no_country_selected
                        newQueryLength.intValue = newQueryLength.intValue + 1
                        resetPageCountLambda.decrementRequestLimit()
                        return
                    }
                    if (currentUser == null) {
                        showWarningState.value = true
                        messageIdState.value = R.string.login_required_message
                        newQueryLength.intValue = newQueryLength.intValue + 1
                        resetPageCountLambda.decrementRequestLimit()
                        return
                    }
                    // Missing user fields fall back to 0 and empty strings. The language code
                    // comes from the Locale held in context.
                    val userId = currentUser.user_id ?: 0
                    val apiKey = currentUser.api_key ?: ""
                    val deviceId = currentUser.device_id ?: ""
                    val languageCode = context.language
                    // The details are set to null before the coroutine is launched.
                    if (!newProgress2.mutableIsSpam.value && !newProgress2.mutableIsReported.value) {
                        newProgress2.mutableDetails.value = null
                        newProgress2.viewModelScope.launch {
                            newProgress2.fetchCallerDetails(
                                number = finalText,
                                countryDialingCode = searchPrefix,
                                limit = newProgress,
                                mSearchId = userId,
                                userToken = apiKey,
                                deviceId = deviceId,
                                languageCode = languageCode,
                            )
                        }
                    }
                    // Runs whether or not the fetch was launched.
                    newQueryLength.intValue = newQueryLength.intValue + 1
                    resetPageCountLambda.decrementRequestLimit()
                }
            }
        }
    }
}
