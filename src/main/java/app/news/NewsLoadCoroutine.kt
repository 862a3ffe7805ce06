package app.news

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** loadNews as the block a launch runs (the completion is the launch's own). */
class NewsLoadCoroutine(
    private val viewModel: NewsViewModel,
    private val userId: Int,
    private val apiKey: String,
    private val deviceId: String,
    private val lang: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadNews(viewModel, userId, apiKey, deviceId, lang)
}
