/*
 * Holds observable state for number lookups and starts the work behind them. Each search method
 * builds a task object holding this view model and its arguments, then passes it to E_2.x with the
 * P_2.i scope of this view model. fetchInitialData and fetchCallerDetails write the holders
 * directly instead. Pending requests wait in queue, and processQueue takes one from the front on
 * each call.
 */
package app.search

import androidx.lifecycle.P_2
import androidx.lifecycle.W
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.search.SearchByNumberResponse
import model.PendingSearch
import app.coroutines.E_2
import app.ui.numbers.UserViewModel
import xd.L_2
import xd.U

class SearchViewModel(
    val searchRepository: SearchRepository
) : W() {

    /** True while a queued search is being handled. */
    var isProcessingQueue = false

    /**
     * results is the same holder as _results, not a copy, so reads and writes through either name
     * see the same value; the pairs below follow the same pattern.
     */
    val _results = L_2.c<List<Any>>(emptyList())
    val results = _results

    val _resultsDetail = L_2.c<List<Any>>(emptyList())
    val resultsDetail = _resultsDetail

    /**
     * The placeholder response held before any lookup; fetchInitialData writes the same
     * placeholder back.
     */
    val _details = L_2.c(SearchByNumberResponse("", "", 0, null))
    val details = _details

    val _isSaved = L_2.c(false)
    val isSaved = _isSaved

    val _history = L_2.c<List<Any>>(emptyList())
    val history = _history

    val _savedList = L_2.c<List<Any>>(emptyList())
    val savedList = _savedList

    val _isSpam = L_2.c(false)
    val isSpam = _isSpam

    val _isBlocked = L_2.c(false)
    val isBlocked: U<Boolean> = _isBlocked

    val _isProcessing = L_2.c(false)
    val isProcessing = _isProcessing

    val _selection = L_2.c<Any?>(null)
    val selection: U<Any?> = _selection

    val _total = L_2.c<Any?>(null)
    val total = _total

    val _isLoading = L_2.c(false)
    val isLoading = _isLoading

    /**
     * error has no underscore twin; fetchInitialData clears it and fetchCallerDetails writes a
     * message into it.
     */
    val error = L_2.c<Any?>(null)

    val _infoLocation = L_2.c<Any?>(null)
    val infoLocation = _infoLocation

    val success = L_2.c(false)

    val isCompleted = L_2.c(false)

    /** True once the user has no lookups left (the caller card masks the number then). */
    val isLimitReached = L_2.c(false)

    /** Asks the contact actions' report dialog to show. */
    val dialogRequested = L_2.c(false)

    /** Searches waiting to be run one after another. */
    val queue: ArrayList<PendingSearch> = ArrayList()

    /**
     * Every task built in this class gets null as its last constructor argument, as here.
     */
    fun loadInitialData() {
        E_2.x(P_2.i(this), null, null, LoadInitialDataTask(this, null), 3)
    }

    /**
     * Only clears the flag; any code that sets it does so through _isLoading or mutableIsLoading.
     */
    fun hideLoading() {
        _isLoading.value = false
    }

    /** Starts the next queued search, or marks the queue as idle when it is empty. */
    fun processQueue() {
        val list = queue
        // An empty queue clears isProcessingQueue and starts nothing, so calling this after each
        // finished request leaves the view model idle once the queue runs out.
        if (list.isEmpty()) {
            isProcessingQueue = false
            return
        }
        isProcessingQueue = true
        // Removing index 0 keeps first-in, first-out order: with requests A then B queued, this
        // call starts A and leaves B for the next call.
        val request = list.removeAt(0)
        val id = request.id
        val scope = P_2.i(this)
        // QueuedSearchTask takes the request's id and type first, this view model third, then
        // number, name and region.
        E_2.x(
            scope,
            null,
            null,
            QueuedSearchTask(id, request.type, this, null, request.number, request.name, request.region),
            3
        )
    }

    fun searchNumber(
        page: Int,
        query: String,
        exchange: String?,
        period: String?,
        durationUnit: String?,
        fromDate: String?
    ) {
        // The task takes query and exchange before page, unlike this method's parameter order, so
        // keep both in step when adding arguments.
        E_2.x(
            P_2.i(this),
            null,
            null,
            SearchNumberTask(
                this,
                query,
                exchange,
                page,
                period,
                durationUnit,
                fromDate,
                null
            ),
            3
        )
    }

    fun searchWithFilters(
        query: String?,
        exchange: String?,
        page: Int,
        pageSize: Int,
        duration: Int,
        period: String?,
        durationUnit: String?,
        fromDate: String?,
        userViewModel: UserViewModel,
        isGuest: Boolean
    ) {
        // isGuest goes before userViewModel in the task's arguments, the reverse of this method's
        // parameter order.
        E_2.x(
            P_2.i(this),
            null,
            null,
            FilteredSearchTask(
                this,
                query,
                exchange,
                page,
                pageSize,
                duration,
                period,
                durationUnit,
                fromDate,
                isGuest,
                userViewModel,
                null
            ),
            3
        )
    }

    /**
     * These getters return the holders above under other names: mutableIsReported is
     * _isProcessing, mutableUser is _total, mutableDetails is _infoLocation, mutableIsRefreshing
     * is success, and mutableIsFavorite is isCompleted.
     */
    val mutableResults get() = _results
    val mutableResultsDetail get() = _resultsDetail
    val mutableNumberResponse get() = _details
    val mutableIsSaved get() = _isSaved
    val mutableHistory get() = _history
    val mutableIsSpam get() = _isSpam
    val mutableIsBlocked get() = _isBlocked
    val mutableIsReported get() = _isProcessing
    val mutableSelection get() = _selection
    val mutableUser get() = _total
    val mutableIsLoading get() = _isLoading
    val mutableError get() = error
    val mutableDetails get() = _infoLocation
    val mutableIsRefreshing get() = success
    val mutableIsFavorite get() = isCompleted

    /** Puts the search screen's results back to where they start. */
    suspend fun fetchInitialData() {
        // Clears results, details, history, selection, location info and error; the saved, spam,
        // blocked, loading and total holders and the other flags keep their values.
        _results.value = emptyList()
        _resultsDetail.value = emptyList()
        _details.value = SearchByNumberResponse("", "", 0, null)
        _history.value = emptyList()
        _selection.value = null
        _infoLocation.value = null
        error.value = null
    }

    /**
     * The same as processQueue under a second name.
     */
    fun processNextQueued() = processQueue()

    /** Looks up one number (national digits and the country's dialing code) and shows the caller found. */
    suspend fun fetchCallerDetails(
        number: String,
        countryDialingCode: String,
        limit: Int,
        mSearchId: Int,
        userToken: String,
        deviceId: String,
        languageCode: String
    ) {
        // _isBlocked stays raised for the whole lookup and is lowered in finally, so it returns to
        // false even when searchByNumber throws; the exception still reaches the caller.
        _isBlocked.value = true
        try {
            // A success with null data leaves _details unchanged, an error stores its message, and
            // any other result stores a fixed text; the last repository argument is always an
            // empty string.
            when (val resp = searchRepository.searchByNumber(mSearchId, number, countryDialingCode, userToken, deviceId, "")) {
                is ResourceSuccess -> resp.data?.let { _details.value = it }
                is ResourceError -> error.value = resp.message
                else -> error.value = "Unexpected error occurred !!"
            }
        } finally {
            _isBlocked.value = false
        }
    }
}
