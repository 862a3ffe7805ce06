package L8

import app.lorvitec.data.LorviTecViewModel
import app.lorvitec.data.loadSubcategoriesCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The directory list's load: the subcategories of a category in a country, with the user's credentials. */
class i_2(
    private val viewModel: LorviTecViewModel,
    private val countryCode: String?,
    private val categoryId: Int,
    private val userId: Int,
    private val apiKey: String,
    private val deviceId: String,
    private val locale: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        loadSubcategoriesCoroutine(viewModel, categoryId, countryCode ?: "", userId, apiKey, deviceId, locale)
}
