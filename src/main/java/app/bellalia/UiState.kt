package app.bellalia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** State of the share-and-earn screen: the reward points and the outcome of converting them. */
class UiState(val repository: ShareRewardRepository) : androidx.lifecycle.ViewModel() {
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val errorMessage: MutableState<String?> = mutableStateOf(null)
    val convertMessage: MutableState<String> = mutableStateOf("")
    val convertedPoints: MutableState<Int> = mutableStateOf(0)
}
