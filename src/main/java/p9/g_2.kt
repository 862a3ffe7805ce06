package p9

import androidx.compose.runtime.State
import app.secondnumber.SecondNumberViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** SecondNumberScreen's message effect: a shown message is cleared after a few seconds. */
class g_2(
    private val viewModel: SecondNumberViewModel,
    private val messageState: State<String?>,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (messageState.value != null) {
            delay(3000)
            viewModel.numberError.value = null
        }
    }
}
