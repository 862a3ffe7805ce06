package w9

import app.ui.numbers.RemoteConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The help center tab's content load: the support number from the remote config. */
class f_2(private val viewModel: RemoteConfigViewModel, private val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchPrimaryNumber()
    }
}
