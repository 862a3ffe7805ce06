/*
 * Runs one of several background jobs picked by kind, casting owner and argument to the types that
 * job needs. The jobs page through subscription purchase history and hand it to a listener, insert
 * or read name, country and search-log rows in a Room database, and fetch analytics data or an app
 * instance id. Database writes run inside a transaction that commits only when every step finished
 * without throwing. Read jobs close their cursor and release their query in finally blocks, so
 * this cleanup happens even when mapping a row fails. The billing job returns null and delivers
 * its outcome only through the listener.
 */
package app.task

import analytics.AnalyticsManager
import analytics.AnalyticsTaskHolder
import analytics.AppRequest
import analytics.ConsentSettings
import analytics.ConsentType
import analytics.TaskResult
import android.os.DeadObjectException
import android.text.TextUtils
import checks.Checks
import com.android.billingclient.api.PurchaseHistoryRecord
import com.bumptech.glide.c_2
import com.google.android.gms.internal.play_billing.b_2
import com.google.android.gms.internal.play_billing.p0_2
import com.gartenia.callerid.room.AppDatabase_Impl
import core.NoResult
import dao.CountryAccess
import dao.EntityInserter
import dao.NameAccess
import dao.SearchLogInserter
import dao.SearchResultDao
import entities.CountryEntity
import entities.NameEntity
import models.ActionType
import models.SearchLogEntity
import org.json.JSONException
import parsing.ResponseParser
import purchases.PurchaseHistoryCallback
import results.ResultPair
import storage.RoomQuery
import support.CoroutineUtils
import java.util.concurrent.Callable

/**
 * kind selects the branch in call, and any value other than 0 to 8 goes to the else branch. owner
 * and argument are only cast inside call, so a mismatched pair fails with ClassCastException when
 * the task runs, not when it is built.
 */
class TaskCallable(
    val owner: Any,
    val kind: Int,
    val argument: Any
) : Callable<Any> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val client = owner as BillingConnector
                val listener = argument as PurchaseHistoryCallback
                // The item type is fixed to "subs", so this branch only ever queries subscription
                // history.
                val skuDetailsType: String = "subs"
                p0_2.f("BillingClient", "Querying purchase history, item type: " + skuDetailsType)
                val purchaseHistoryRecords = ArrayList<PurchaseHistoryRecord>()
                val queryFlag = client.queryFlag
                val extraQueryFlag = client.extraQueryFlag
                val historyTimeout = client.historyTimeout
                // The params bundle is built once and reused for every page. Only
                // continuationToken changes between requests.
                val paramsBundle = p0_2.c(queryFlag, extraQueryFlag, client.clientTag, historyTimeout)
                // Every exit from the loop assigns resultPair before breaking, which the read
                // after the loop relies on.
                lateinit var resultPair: ResultPair
                // Starts as null so the first request asks for the first page. Later requests use
                // the token from the previous response.
                var continuationToken: String? = null
                // Pages through the history until the service returns no continuation token
                history@ while (true) {
                    // The support flag is checked again on each page. If it is unsupported, the
                    // query ends with FEATURE_NOT_SUPPORTED and no records.
                    if (!client.isHistorySupported) {
                        p0_2.g("BillingClient", "getPurchaseHistory is not supported on current device")
                        resultPair = ResultPair(BillingResponse.FEATURE_NOT_SUPPORTED, null)
                        break
                    }
                    val response = try {
                        // The service reference is read under client.lock. A null service ends the
                        // query as SERVICE_DISCONNECTED with code 119.
                        val service = synchronized(client.lock) { client.service }
                        if (service == null) {
                            resultPair = client.createResult(
                                BillingResponse.SERVICE_DISCONNECTED,
                                119,
                                "Service reset to null",
                                null
                            )
                            break
                        }
                        val packageName = client.context.getPackageName()
                        (service as b_2).Q(packageName, continuationToken, paramsBundle)
                    } catch (e: DeadObjectException) {
                        resultPair = client.createResult(
                            BillingResponse.SERVICE_DISCONNECTED,
                            59,
                            "Got exception trying to get purchase history",
                            e
                        )
                        break
                    } catch (e: Exception) {
                        resultPair = client.createResult(
                            BillingResponse.ERROR,
                            59,
                            "Got exception trying to get purchase history",
                            e
                        )
                        break
                    }
                    // A non-OK status is logged with the parser's source code and 11. It ends the
                    // loop with a null payload, so records gathered from earlier pages are
                    // dropped.
                    val parseResult = ResponseParser.parse("getPurchaseHistory()", response)
                    val responseCode = parseResult.status as BillingStatus
                    if (responseCode !== BillingResponse.OK) {
                        client.logResult(parseResult.sourceCode, 11, responseCode)
                        resultPair = ResultPair(responseCode, null)
                        break
                    }
                    val skusList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                    val dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                    val signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                    var foundEmptyToken = false
                    // dataList drives the index, and the signature and sku lists are read at the
                    // same position. All three must be non-null and at least as long as dataList.
                    for (i in dataList!!.indices) {
                        val data = dataList[i]
                        val signature = signatureList!![i]
                        val sku = skusList!![i]
                        p0_2.f("BillingClient", "Purchase record found for sku : $sku")
                        // A record that fails to parse aborts the whole query with ERROR and code
                        // 51. Records from earlier items and pages are discarded.
                        val purchaseRecord = try {
                            PurchaseHistoryRecord(data, signature)
                        } catch (e: JSONException) {
                            resultPair = client.createResult(
                                BillingResponse.ERROR,
                                51,
                                "Got an exception trying to decode the purchase!",
                                e
                            )
                            break@history
                        }
                        val jo = purchaseRecord.c
                        // Falls back to the "purchaseToken" key when "token" is absent. An empty
                        // token only raises a flag, and the record is still kept.
                        val token = jo.optString("token", jo.optString("purchaseToken"))
                        if (TextUtils.isEmpty(token)) {
                            p0_2.g("BillingClient", "BUG: empty/null token!")
                            foundEmptyToken = true
                        }
                        purchaseHistoryRecords.add(purchaseRecord)
                    }
                    // Logged once per page however many records lacked a token. For example, three
                    // empty tokens on one page give a single 26/11/ERROR log.
                    if (foundEmptyToken) {
                        client.logResult(26, 11, BillingResponse.ERROR)
                    }
                    // A missing or empty token ends paging with OK and everything accumulated. For
                    // example, pages of 5 and 2 records yield a list of 7.
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN")
                    p0_2.f("BillingClient", "Continuation token: $continuationToken")
                    if (TextUtils.isEmpty(continuationToken)) {
                        resultPair = ResultPair(BillingResponse.OK, purchaseHistoryRecords)
                        break
                    }
                }
                // The listener is called once per run, on the thread executing call. The list is
                // null for every non-OK outcome.
                listener.onPurchaseHistoryResponse(
                    resultPair.status as BillingStatus,
                    resultPair.payload as ArrayList<PurchaseHistoryRecord>?
                )
                return null
            }
            1 -> {
                val dao = owner as NameAccess
                val database = dao.database as AppDatabase_Impl
                // setTransactionSuccessful is reached only if the insert did not throw, so
                // endTransaction commits only in that case.
                database.beginTransaction()
                try {
                    val adapter = dao.insertAdapter as EntityInserter
                    val nameEntity = argument as NameEntity
                    // The statement is released in finally even when bind or executeInsert throws.
                    val stmt = adapter.acquire()
                    val id = try {
                        adapter.bind(stmt, nameEntity)
                        stmt.executeInsert()
                    } finally {
                        adapter.release(stmt)
                    }
                    database.setTransactionSuccessful()
                    // Returns the value from executeInsert. The outer finally still ends the
                    // transaction after this return.
                    return id
                } finally {
                    database.endTransaction()
                }
            }
            2 -> {
                val database = (owner as NameAccess).database as AppDatabase_Impl
                val argSql = argument as RoomQuery
                // Both the cursor and the query are released in finally, whether or not mapping
                // succeeds.
                val cursor = c_2.K(database, argSql, false)
                return try {
                    // Column indexes are resolved by name once, before iterating the rows.
                    val idIndex = CoroutineUtils.getColumnIndex(cursor, "id")
                    val nameEnIndex = CoroutineUtils.getColumnIndex(cursor, "name")
                    val nameArIndex = CoroutineUtils.getColumnIndex(cursor, "nameAr")
                    val result = ArrayList<NameEntity>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        // Null columns become null fields. A row whose id column is null yields a
                        // NameEntity with a null id.
                        val id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        val nameEn = if (cursor.isNull(nameEnIndex)) null else cursor.getString(nameEnIndex)
                        val nameAr = if (cursor.isNull(nameArIndex)) null else cursor.getString(nameArIndex)
                        result.add(NameEntity(nameEn, nameAr, id))
                    }
                    result
                } finally {
                    cursor.close()
                    argSql.release()
                }
            }
            // All items are inserted in one transaction through a single reused statement. If any
            // insert throws, none are committed.
            3 -> {
                val dao = owner as CountryAccess
                val database = dao.database as AppDatabase_Impl
                database.beginTransaction()
                try {
                    val adapter = dao.insertAdapter as EntityInserter
                    val items = argument
                    val stmt = adapter.acquire()
                    try {
                        // argument is cast to Iterable<*>, and each element goes to bind
                        // unchecked. An empty iterable commits nothing and still returns
                        // NoResult.INSTANCE.
                        for (item in items as Iterable<*>) {
                            adapter.bind(stmt, item)
                            stmt.executeInsert()
                        }
                    } finally {
                        adapter.release(stmt)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return NoResult.INSTANCE
            }
            4 -> {
                val db = (owner as CountryAccess).database as AppDatabase_Impl
                val query = argument as RoomQuery
                val cursor = c_2.K(db, query, false)
                return try {
                    val isoCodeIndex = CoroutineUtils.getColumnIndex(cursor, "isoCode")
                    val nameEnIndex = CoroutineUtils.getColumnIndex(cursor, "nameEn")
                    val nameArIndex = CoroutineUtils.getColumnIndex(cursor, "nameAr")
                    val dialingCodeIndex = CoroutineUtils.getColumnIndex(cursor, "dialingCode")
                    val categoryIdIndex = CoroutineUtils.getColumnIndex(cursor, "categoryId")
                    val result = ArrayList<CountryEntity>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val isoCode = if (cursor.isNull(isoCodeIndex)) null else cursor.getString(isoCodeIndex)
                        val nameEn = if (cursor.isNull(nameEnIndex)) null else cursor.getString(nameEnIndex)
                        val nameAr = if (cursor.isNull(nameArIndex)) null else cursor.getString(nameArIndex)
                        val dialingCode = if (cursor.isNull(dialingCodeIndex)) null else cursor.getString(dialingCodeIndex)
                        // Unlike the other columns, categoryId is read without a null check, so it
                        // is treated as a required value.
                        val categoryId = cursor.getLong(categoryIdIndex)
                        result.add(CountryEntity(isoCode, nameEn, nameAr, dialingCode, categoryId))
                    }
                    result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            5 -> {
                val dao = owner as SearchResultDao
                val database = dao.database as AppDatabase_Impl
                val searchLog = argument as SearchLogEntity
                // The insert is delegated to SearchLogInserter inside a transaction, and
                // NoResult.INSTANCE is returned after commit.
                database.beginTransaction()
                try {
                    (dao.insertAdapter as SearchLogInserter).insert(searchLog)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return NoResult.INSTANCE
            }
            6 -> {
                val database = (owner as SearchResultDao).database as AppDatabase_Impl
                val argQuery = argument as RoomQuery
                val cursor = c_2.K(database, argQuery, false)
                return try {
                    val searchQueryIndex = CoroutineUtils.getColumnIndex(cursor, "searchQuery")
                    val countryCodeIndex = CoroutineUtils.getColumnIndex(cursor, "countryCode")
                    val actionTypeIndex = CoroutineUtils.getColumnIndex(cursor, "actionType")
                    val doesUserHasPointsIndex = CoroutineUtils.getColumnIndex(cursor, "doesUserHasPoints")
                    val resultIndex = CoroutineUtils.getColumnIndex(cursor, "result")
                    // Only the first row is mapped and later rows are ignored. An empty result
                    // returns null.
                    if (cursor.moveToFirst()) {
                        val searchQuery = if (cursor.isNull(searchQueryIndex)) null else cursor.getString(searchQueryIndex)
                        val countryCode = if (cursor.isNull(countryCodeIndex)) null else cursor.getString(countryCodeIndex)
                        val actionTypeName = cursor.getString(actionTypeIndex)
                        // actionType is stored as the enum constant's name. valueOf throws
                        // IllegalArgumentException for a name that ActionType does not define.
                        val actionType = ActionType.valueOf(actionTypeName)
                        val userPointsInt = cursor.getInt(doesUserHasPointsIndex)
                        // The flag is stored as an integer, and any nonzero value counts as true.
                        // For example, 1 or 2 gives true and 0 gives false.
                        val userPoints = userPointsInt != 0
                        val result = if (cursor.isNull(resultIndex)) null else cursor.getString(resultIndex)
                        // Returning from inside try still runs the finally block, which closes the
                        // cursor and releases the query.
                        return SearchLogEntity(searchQuery, countryCode, actionType, userPoints, result)
                    }
                    null
                } finally {
                    cursor.close()
                    argQuery.release()
                }
            }
            7 -> {
                val task = owner as AnalyticsTaskHolder
                // The service must be initialized before fetching by app id. The fetched value is
                // wrapped in a TaskResult.
                task.service.requireInitialized()
                val appId = (argument as AppRequest).appId
                val e = task.service.fetch(appId)
                return TaskResult(e)
            }
            8 -> {
                val task = owner as AnalyticsTaskHolder
                task.service.requireInitialized()
                val query = argument as String
                val lookupSource = task.service.lookupSource
                // lookupSource is checked with AnalyticsManager.checkInitialized before the
                // lookup. The lookup's value is returned unchanged.
                AnalyticsManager.checkInitialized(lookupSource)
                return lookupSource.lookup(query)
            }
            else -> {
                val request = argument as AppRequest
                val appId = request.appId
                // An empty appId is rejected here, before any consent settings are read.
                Checks.checkNotEmpty(appId)
                val task = owner as AnalyticsManager
                val settings = task.getSettings(appId)
                var instanceId: String? = null
                // Both the stored settings for this app and the consent carried by the request
                // must grant ANALYTICS_STORAGE. If either denies it, the id stays null and only a
                // debug message is logged.
                if (settings.isGranted(ConsentType.ANALYTICS_STORAGE)
                    && ConsentSettings.of(100, request.consent).isGranted(ConsentType.ANALYTICS_STORAGE)
                ) {
                    val handle = task.getAppInstanceId(request)
                    // The id is taken from the handle returned by getAppInstanceId, and its value
                    // is returned as is.
                    instanceId = handle.get()
                } else {
                    task.getLogger().debugLog
                        .debug("Analytics storage consent denied. Returning null app instance id")
                }
                return instanceId
            }
        }
    }
}
