package app.ui.numbers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Both fetches share autoRecordingEnabled, so with two in flight the first to finish sets it false
 * while the other is still running.
 */
class RemoteConfigViewModel(private val remoteConfigHelper: ConfigRepository) : ViewModel() {


    private val primaryNumber = MutableStateFlow<String?>("+12025550100")
    val primaryNumberFlow: MutableStateFlow<String?> get() = primaryNumber

    private val secondaryNumber = MutableStateFlow<String?>("+12025550101")
    val secondaryNumberFlow: MutableStateFlow<String?> get() = secondaryNumber

    val autoRecordingEnabled = MutableStateFlow(false)
    val autoRecordingFlow: MutableStateFlow<Boolean> get() = autoRecordingEnabled

    fun fetchPrimaryNumber() {
        viewModelScope.launch {
            // Set loading to true before fetching
            autoRecordingEnabled.value = true
            // If this call throws, the coroutine ends before the flag is reset and the number
            // keeps its previous value.
            val fetchedNumber = remoteConfigHelper.fetchSupportNumber()
            primaryNumber.value = fetchedNumber
            autoRecordingEnabled.value = false

        }
    }

    fun fetchSecondaryNumber() {
        viewModelScope.launch {
            // Set loading to true before fetching
            autoRecordingEnabled.value = true

            // Fetch the secondary number
            val fetchedNumber = remoteConfigHelper.fetchPhoneNumber()
            secondaryNumber.value = fetchedNumber

            // Set loading to false after fetching
            autoRecordingEnabled.value = false
        }
    }

}
