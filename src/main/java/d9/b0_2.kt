/*
 * Sends a block request for the second-number screen when the submit action runs. The settings
 * state supplies the user's id, key and device, and the country and text field make up the number.
 * The chosen second number and the checkbox finish the request, which then runs in the view
 * model's scope.
 */
package d9

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.secondnumber.BlockNumberContinuation
import app.secondnumber.SecondNumberViewModel
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.launch
import unnamed.UserResponse
import java.util.Locale

/**
 * SecondNumberScreen's submit: blocks the typed number (with the chosen country's code) on the
 * chosen second number; the checkbox asks to bar the number on existing calls too.
 */
class b0_2(
    private val viewModel: SecondNumberViewModel,
    private val locale: Locale?,
    private val phoneNumber: MutableState<TextFieldValue>,
    private val barExisting: MutableState<Boolean>,
    private val settingsState: State<UserResponse?>,
    private val selectedCountry: MutableState<Country?>,
    private val selectedNumber: MutableState<Number?>
) : () -> Unit {
    override fun invoke() {
        val user = settingsState.value
        // A missing country adds nothing here. Dialing code "+20" with text "123" gives "+20123";
        // with no country selected it gives "123".
        val number = (selectedCountry.value?.dialingCode ?: "") + phoneNumber.value.text
        viewModel.viewModelScope.launch {
            // Without loaded settings, the id falls back to 0 and the key and device to empty
            // strings. The checkbox is sent as 1 or 0. The request runs in viewModelScope, so it
            // is cancelled when the view model is cleared.
            BlockNumberContinuation(
                viewModel, user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", locale.toString(),
                user?.device_id ?: "", number, selectedNumber.value?.id, if (barExisting.value) 1 else 0
            )()
        }
    }
}
