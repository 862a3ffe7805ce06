/*
 * Loads the settings of one number under a given plan, stores them in settingsResult and hands
 * non-null results to the onLoaded saver. The class is itself a suspend function of
 * CoroutineScope, so it can be passed where a coroutine block is expected. That form ignores the
 * scope and delegates to the no-argument invoke.
 */
package app.secondnumber

import app.callerid.coroutines.SecondNumberSettingsSaver
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadNumberSettingsAction(
    private val viewModel: SecondNumberViewModel,
    private val slot: Int,
    private val accountId: String,
    private val deviceId: String,
    private val token: String,
    private val phoneNumber: String,
    private val planId: Int,
    private val onLoaded: SecondNumberSettingsSaver,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.errorMessage.value = null

        when (val resource =
            viewModel.repository.getNumberSettings(
                slot,
                planId,
                accountId,
                deviceId,
                token,
                phoneNumber
            )) {
            is ResourceSuccess -> {
                viewModel.settingsResult.value = resource.data
                // Skipped when the body is null, so the saver only receives loaded settings, while
                // settingsResult is still overwritten with null.
                resource.data?.let { onLoaded.invoke(it) }
            }
            is ResourceError -> {
                viewModel.errorMessage.value = resource.message
            }
        }

        viewModel.isLoading.value = false
    }
}
