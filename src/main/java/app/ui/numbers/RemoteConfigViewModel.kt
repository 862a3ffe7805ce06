package app.ui.numbers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Both fetches share autoRecordingEnabled, which stays true while either of them is still running.
 */
class RemoteConfigViewModel(private val remoteConfigHelper: ConfigRepository) : ViewModel() {


    private val primaryNumber = MutableStateFlow<String?>("+12025550100")
    val primaryNumberFlow: MutableStateFlow<String?> get() = primaryNumber

    private val secondaryNumber = MutableStateFlow<String?>("+12025550101")
    val secondaryNumberFlow: MutableStateFlow<String?> get() = secondaryNumber

    val autoRecordingEnabled = MutableStateFlow(false)
    private var activeFetches = 0
    val autoRecordingFlow: MutableStateFlow<Boolean> get() = autoRecordingEnabled

    fun fetchPrimaryNumber() {
        viewModelScope.launch {
            // Set loading to true before fetching
            activeFetches++
            autoRecordingEnabled.value = true
            // If this call throws, the coroutine ends before the flag is reset and the number
            // keeps its previous value.
            val fetchedNumber = remoteConfigHelper.fetchSupportNumber()
            primaryNumber.value = fetchedNumber
            activeFetches--
            autoRecordingEnabled.value = activeFetches > 0

        }
    }

    fun fetchSecondaryNumber() {
        viewModelScope.launch {
            // Set loading to true before fetching
            activeFetches++
            autoRecordingEnabled.value = true

            // Fetch the secondary number
            val fetchedNumber = remoteConfigHelper.fetchPhoneNumber()
            secondaryNumber.value = fetchedNumber

            // Set loading to false once no fetch is still running
            activeFetches--
            autoRecordingEnabled.value = activeFetches > 0
        }
    }

}
