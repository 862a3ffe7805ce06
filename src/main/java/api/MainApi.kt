/*
 * Retrofit declarations for the main app calls: service subscriptions, rewards points and
 * conversion, notifications, feedback, and number search with its log. Each is a suspend POST
 * whose body is a string map and whose reply comes wrapped in Response, so a non-2xx status does
 * not throw and the caller checks isSuccessful before reading body().
 */
package api

import com.gartenia.callerid.model.home.news.NewsResponse
import com.gartenia.callerid.model.search.ClearSearchLogResponse
import com.gartenia.callerid.model.search.ReportContactResponse
import com.gartenia.callerid.model.search.SearchByNumberResponse
import com.gartenia.callerid.model.search.SearchLogResponse
import com.gartenia.callerid.model.search.SearchResponse
import com.gartenia.callerid.model.bellaLia.BellaLiaConvertResponse
import com.gartenia.callerid.model.bellaLia.BellaLiaPointsResponse
import com.gartenia.callerid.model.subscriptionService.GetServicesResponse
import com.gartenia.callerid.model.subscriptionService.PerformSubscribeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    /**
     * Posts to services/subscribe, a sub-path of the listing that getServices reads.
     */
    @POST("services/subscribe")
    suspend fun subscribeToService(
        @Body payload: Map<String, String>
    ): Response<PerformSubscribeResponse>

    @POST("services")
    suspend fun getServices(
        @Body payload: Map<String, String>
    ): Response<GetServicesResponse>

    /**
     * Shares its endpoint and types with requestRewardPoints, so either can be called for the same
     * query.
     */
    @POST("rewards/points")
    suspend fun getRewardsPoints(
        @Body payload: Map<String, String>
    ): Response<BellaLiaPointsResponse>

    /**
     * Shares its endpoint and types with requestRewardConversion.
     */
    @POST("rewards/convert")
    suspend fun convertRewards(
        @Body payload: Map<String, String>
    ): Response<BellaLiaConvertResponse>

    /** The share-reward screen's points query, on the rewards points endpoint. */
    @POST("rewards/points")
    suspend fun requestRewardPoints(
        @Body payload: Map<String, String>
    ): Response<BellaLiaPointsResponse>

    /** The share-reward screen's conversion, on the rewards convert endpoint. */
    @POST("rewards/convert")
    suspend fun requestRewardConversion(
        @Body payload: Map<String, String>
    ): Response<BellaLiaConvertResponse>

    @POST("notifications")
    suspend fun getNotifications(
        @Body payload: Map<String, String>
    ): Response<NewsResponse>

    /**
     * The reply decodes into ReportContactResponse, a type from the search model package.
     */
    @POST("user/feedback")
    suspend fun sendFeedback(
        @Body payload: Map<String, String>
    ): Response<ReportContactResponse>

    @POST("search/log")
    suspend fun getSearchLog(
        @Body payload: Map<String, String>
    ): Response<SearchLogResponse>

    /**
     * Decodes into the same type as clearSearchLog, though the two post to different paths.
     */
    @POST("search/log/delete")
    suspend fun deleteSearchLog(
        @Body payload: Map<String, String>
    ): Response<ClearSearchLogResponse>

    @POST("search/by-number")
    suspend fun searchByNumber(
        @Body payload: Map<String, String>
    ): Response<SearchByNumberResponse>

    @POST("search/log/clear")
    suspend fun clearSearchLog(
        @Body payload: Map<String, String>
    ): Response<ClearSearchLogResponse>

    /**
     * General search; searchByNumber uses a separate path and reply type.
     */
    @POST("search")
    suspend fun search(
        @Body payload: Map<String, String>
    ): Response<SearchResponse>
}
