package R8

import app.search.SearchViewModel
import app.search.report
import com.gartenia.callerid.model.search.ReportObj
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the contact report of the contact sheet through the search view model. */
class w_2(
    private val searchViewModel: SearchViewModel,
    private val primaryPhone: String,
    private val primaryEmail: String,
    private val report: ReportObj,
    private val userId: Int,
    private val apiKey: String,
    private val deviceId: String,
    private val reason: String?,
    private val phone: String,
    private val country: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        searchViewModel.report(primaryPhone, primaryEmail, report, userId, apiKey, deviceId, reason ?: "", phone, country)
}
