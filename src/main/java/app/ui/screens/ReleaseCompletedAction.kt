package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.secondnumber.SecondNumberViewModel
import app.secondnumber.generateToken
import com.gartenia.callerid.model.secondnumber.Number
import kotlinx.coroutines.launch
import unnamed.UserResponse

/**
 * ToggleNumberAction's step once the general number is free: the number is selected and the
 * Solvidor token is requested, as its path for a number of the user's own does.
 */
class ReleaseCompletedAction(
    val number: Number,
    val repository: SecondNumberViewModel,
    val selectedNumberState: MutableState<Number?>,
    val userState: MutableState<UserResponse?>
) : () -> Unit {
    override fun invoke() {
        selectedNumberState.value = number
        val user = userState.value
        repository.viewModelScope.launch {
            repository.generateToken(
                user?.user_id ?: 0, user?.api_key ?: "", user?.device_id ?: "", "en", user?.device_id ?: "",
                user?.solvidor_username ?: "", {}
            )
        }
    }
}
