package app.secondnumber

import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads one second number's settings; onLoaded gets the response on success. */
class LoadNumberSettingsAction(
    private val viewModel: SecondNumberViewModel,
    private val userId: Int,
    private val apiKey: String,
    private val deviceId: String,
    private val version: String?,
    private val os: String,
    private val numberId: Int,
    private val onLoaded: (Any?) -> Any?,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = viewModel.repository.getNumberSettings(userId, numberId, apiKey, deviceId, version, os)
        if (resource is ResourceSuccess) {
            onLoaded(resource.data)
        } else {
            viewModel.settingsError.value = resource.message
        }
    }
}
