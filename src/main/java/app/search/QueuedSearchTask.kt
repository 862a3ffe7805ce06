package app.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Looks up one queued number, then starts the next in the queue. */
class QueuedSearchTask(
    private val id: Int,
    private val type: String,
    private val viewModel: SearchViewModel,
    continuation: Continuation<*>?,
    private val number: String,
    private val name: String,
    private val region: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.RequestVerificationCoroutine(number, region, id, type, name, "")
        viewModel.processQueue()
    }
}
