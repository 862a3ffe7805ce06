/*
 * Sends search-related requests to the server: clearing, deleting from and paging the search log,
 * reporting a contact, looking up one or many numbers, and free-text search. Each public method
 * first makes sure homeApi exists, then copies the base parameter map from
 * CoroutineUtils.buildBaseParams and adds its own fields. It serializes the map to JSON, encrypts
 * it with RequestEncryptor and encryptionService, and calls the endpoint only when the network is
 * available, otherwise passing null to c_2.B. Only searchByNumber also uses the Room database: it
 * answers from a non-empty cached caller-id result before any network work and stores each
 * non-empty successful response.
 */
package app.search

import app.crypto.RequestEncryptor
import app.entity.ActionType
import app.entity.SearchLogEntity
import app.util.CoroutineUtils
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import api.MainApi
import app.callerid.ui.isNetworkAvailable
import android.content.Context
import android.util.Log
import com.bumptech.glide.c_2
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.search.ReportObj
import com.gartenia.callerid.model.search.SearchByNumberResponse
import com.gartenia.callerid.model.search.SearchContactRes
import com.gartenia.callerid.model.search.SearchLogResponse
import com.gartenia.callerid.model.search.SearchResponse
import com.gartenia.callerid.room.AppDatabase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.Retrofit
import com.gartenia.callerid.data.ResourceSuccess
import org.json.JSONObject

/**
 * The context is used only for the network availability check, the database only by
 * searchByNumber, and retrofitFactory only the first time homeApi is built.
 */
class SearchRepository(
    private val context: Context,
    private val retrofitFactory: LazyServiceHolder,
    private val encryptionService: AesEncryptor,
    private val database: AppDatabase
) {
    /**
     * Reading this before initHomeApi has run throws UninitializedPropertyAccessException, so
     * every method that calls the server checks isInitialized first.
     */
    private lateinit var homeApi: MainApi

    private suspend fun initHomeApi() {
        // Suspends until the holder yields its service; the cast throws ClassCastException if that
        // object is not a Retrofit instance.
        val restAdapter = retrofitFactory.awaitService() as Retrofit
        homeApi = restAdapter.create(MainApi::class.java)
    }

    suspend fun clearSearchLog(userId: Int, prefix: String, uid: String): Resource<*> {
        if (!::homeApi.isInitialized) initHomeApi()
        // uid is passed both as the third and the fifth argument.
        val j = CoroutineUtils.buildBaseParams(userId, prefix, uid, "", uid)
        // The base map is copied and wrapped in a JSONObject, so the request body is one flat JSON
        // object.
        val jsonString = j.toMutableMap().let { JSONObject(it.toMap()).toString() }
        val encryptedData = RequestEncryptor.encryptRequest(encryptionService, jsonString)
        // When offline no request is sent and apiResult stays null; c_2.B receives that null
        // together with the label.
        val apiResult = if (isNetworkAvailable(context)) {
            homeApi.clearSearchLog(encryptedData)
        } else null
        return c_2.B(apiResult, "Search Repository - clear search log ")
    }

    suspend fun deleteFromSearchLog(userId: Int, prefix: String, uid: String, deletePhone: String): Resource<*> {
        if (!::homeApi.isInitialized) initHomeApi()
        val j = CoroutineUtils.buildBaseParams(userId, prefix, uid, "", uid)
        val jsonString = j.toMutableMap().also {
            // Written after the base parameters, so it replaces any base entry that has the same
            // key.
            it["contact_id"] = deletePhone
        }.let { JSONObject(it.toMap()).toString() }
        val encryptedData = RequestEncryptor.encryptRequest(encryptionService, jsonString)
        val apiResult = if (isNetworkAvailable(context)) {
            homeApi.deleteSearchLog(encryptedData)
        } else null
        return c_2.B(apiResult, "Search Repository - delete from search log ")
    }

    suspend fun getSearchLog(
        perPage: Int,
        page: Int,
        userId: Int,
        prefix: String,
        uid: String,
        purchaseToken: String
    ): Resource<SearchLogResponse> {
        if (!::homeApi.isInitialized) initHomeApi()
        val j = CoroutineUtils.buildBaseParams(userId, prefix, uid, purchaseToken, uid)
        val jsonString = j.toMutableMap().apply {
            // Numbers go in as strings, so perPage=20 and page=3 become "limit":"20" and
            // "page":"3".
            put("limit", perPage.toString())
            put("page", page.toString())
        }.let { JSONObject(it.toMap()).toString() }
        Log.w("my debug", "load more sent data: limit=$perPage, page=$page")
        val encryptedData = RequestEncryptor.encryptRequest(encryptionService, jsonString)
        val apiResult = if (isNetworkAvailable(context)) {
            homeApi.getSearchLog(encryptedData)
        } else null
        return c_2.B(apiResult, "Search Repository - get search log ")
    }

    suspend fun reportContact(
        senderPhone: String,
        senderEmail: String,
        report: ReportObj,
        userId: Int,
        prefix: String,
        uid: String,
        purchaseToken: String,
        countryCode: String
    ): Resource<*> {
        if (!::homeApi.isInitialized) initHomeApi()
        val j = CoroutineUtils.buildBaseParams(userId, prefix, uid, purchaseToken, uid)
        val jsonString = j.toMutableMap().apply {
            // Every report is sent with the same fixed type value through the sendFeedback
            // endpoint.
            put("type", "3")
            put("phone", senderPhone)
            put("email", senderEmail)
            put("country_code", countryCode)
            // The report fields are encoded to a JSON string first, so the outer object holds
            // message as an escaped string rather than a nested object.
            put("message", mapOf(
                Pair("contactId", report.contactId),
                Pair("reportedName", report.reportedName),
                Pair("reason", report.reason),
            ).let { msg ->
                JSONObject(msg).toString()
            })
        }.let { JSONObject(it.toMap()).toString() }
        val encryptedData = RequestEncryptor.encryptRequest(encryptionService, jsonString)
        val apiResult = if (isNetworkAvailable(context)) {
            homeApi.sendFeedback(encryptedData)
        } else null
        return c_2.B(apiResult, "Search Repository - Report contact ")
    }

    suspend fun searchByNumber(
        userId: Int,
        number: String,
        countryCode: String,
        prefix: String,
        uid: String,
        purchaseToken: String
    ): Resource<SearchByNumberResponse> {

        // Look up a cached caller-id result for this number
        val cacheDao = database.getUserDao()
        // The lookup keys (number, countryCode, CALLER_ID_SEARCH, false) are the same values
        // written into SearchLogEntity below, so entries stored by this method are the ones found
        // here.
        val cachedData = cacheDao.getSearchResult(
            number,
            countryCode,
            ActionType.CALLER_ID_SEARCH,
            false
        )

        cachedData?.let { cachedEntity ->
            // Also validate it's not empty
            try {
                // Only JsonSyntaxException is caught here; any other exception from parsing
                // propagates to the caller.
                val cachedResponse = Gson().fromJson(
                    cachedEntity.result,
                    SearchByNumberResponse::class.java
                )
                // A cache hit needs a non-empty primary_name or a non-empty contacts list; an
                // empty entry falls through and the number is searched again. A hit returns before
                // homeApi is touched, so the lookup then works offline.
                if (cachedResponse != null && (!cachedResponse.primary_name.isNullOrEmpty() || !cachedResponse.contacts.isNullOrEmpty())) {
                    return ResourceSuccess(cachedResponse)
                }
            } catch (e: JsonSyntaxException) {
                // Unreadable cache entry: fall through to the network
            }
        }

        // Reached on a cache miss, an empty cached response, or an unparsable one.
        if (!::homeApi.isInitialized) initHomeApi()
        val j = CoroutineUtils.buildBaseParams(userId, prefix, uid, purchaseToken, uid)
        val jsonString = j.toMutableMap().apply {
            put("query", number)
            put("country_code", countryCode)
        }.let { JSONObject(it.toMap()).toString() }
        val encryptedData = RequestEncryptor.encryptRequest(encryptionService, jsonString)
        val apiResult = if (isNetworkAvailable(context)) {
            homeApi.searchByNumber(encryptedData)
        } else null

        val result = c_2.B(apiResult, "Search Repository - search by number ")

        if (result is ResourceSuccess<*>) {
            // The unchecked cast throws ClassCastException if the success carries data of another
            // type.
            val data = result.data as SearchByNumberResponse?
            if (data != null && (!data.primary_name.isNullOrEmpty() || !data.contacts.isNullOrEmpty())) {
                // Convert complete response to JSON string
                val resultJson = Gson().toJson(data)

                // Only successful responses that pass the same non-empty test used on read are
                // stored, so an empty answer is never cached.
                val searchLogEntity = SearchLogEntity(
                    searchQuery = number,
                    countryCode = countryCode,
                    actionType = ActionType.CALLER_ID_SEARCH,
                    doesUserHasPoints = false,
                    result = resultJson
                )

                val insertDao = database.getUserDao()
                // A fresh lookup stores its result each time, so later calls for the same number
                // and country code can be answered from the cache.
                insertDao.insert(searchLogEntity)
            }
        }

        return result
    }

    suspend fun searchByNumbers(
        contacts: ArrayList<SearchContactRes>,
        userId: Int,
        prefix: String,
        uid: String,
        purchaseToken: String
    ): Resource<*> {
        if (!::homeApi.isInitialized) initHomeApi()
        val j = CoroutineUtils.buildBaseParams(userId, prefix, uid, purchaseToken, uid)
        val jsonString = j.toMutableMap().apply {
            // The whole contact list is serialized as a JSON array string and placed under one
            // field of the outer object.
            put("search_data", Gson().toJson(contacts))
        }.let { JSONObject(it.toMap()).toString() }
        val encryptedData = RequestEncryptor.encryptRequest(encryptionService, jsonString)
        val apiResult = if (isNetworkAvailable(context)) {
            // The batch body is sent to the same searchByNumber endpoint that is used for
            // single-number lookups.
            homeApi.searchByNumber(encryptedData)
        } else null
        return c_2.B(apiResult, "Search Repository - search by numbers")
    }

    suspend fun search(
        query: String,
        countryCode: String,
        limit: Int,
        offset: Int,
        userId: Int,
        prefix: String,
        uid: String,
        purchaseToken: String
    ): Resource<SearchResponse> {
        if (!::homeApi.isInitialized) initHomeApi()
        val j = CoroutineUtils.buildBaseParams(userId, prefix, uid, purchaseToken, uid)
        val jsonString = j.toMutableMap().apply {
            put("query", query)
            put("country_code", countryCode)
            // limit and offset are sent as strings, for example limit=10 and offset=20 become "10"
            // and "20".
            put("limit", limit.toString())
            put("offset", offset.toString())
        }.let { JSONObject(it.toMap()).toString() }
        val encryptedData = RequestEncryptor.encryptRequest(encryptionService, jsonString)
        val apiResult = if (isNetworkAvailable(context)) {
            homeApi.search(encryptedData)
        } else null
        return c_2.B(apiResult, "Search Repository - search ")
    }
}
