package app.lorvitec.data

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The subcategory screen's load: the entries of a subcategory (page) in a country (query), with the user's
 * credentials, in the order the entities loader takes them.
 */
class SearchRequestTask(
    private val viewModel: LorviTecViewModel,
    private val query: String,
    private val page: Int,
    private val userId: Int,
    private val apiKey: String,
    private val deviceId: String,
    private val languageCode: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        loadSubcategoryEntitiesCoroutine(viewModel, page, apiKey, query, userId, deviceId, languageCode)
}
