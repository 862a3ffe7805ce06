/*
 * Builds and sends two server requests: fetching subscription packages and confirming a completed
 * purchase. Both methods share one lazily created MainApi and start from the same parameter map,
 * then add their own fields. Each serializes the map as JSON, encrypts it with the AesEncryptor,
 * and calls the API only when the device reports a network.
 */
package app.billing

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui.isNetworkAvailable
import com.bumptech.glide.B
import api.MainApi
import org.json.JSONObject
import retrofit2.Response
import app.util.CoroutineUtils
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.subscriptionService.GetServicesResponse
import com.gartenia.callerid.model.subscriptionService.PerformSubscribeResponse

class ServicesRepository(
    val application: Context,
    private val retrofitFactory: LazyServiceHolder,
    val encryptionService: AesEncryptor) {

    /**
     * Assigned only by createHomeApi. Each request method checks isInitialized first, because
     * reading it before assignment throws.
     */
    private lateinit var homeApi: MainApi

    /**
     * Suspends until the LazyServiceHolder yields its instance, then builds the MainApi from it.
     * Calling it again replaces the existing instance.
     */
    suspend fun createHomeApi() {
        homeApi = retrofitFactory.awaitService().create(MainApi::class.java)
    }

    suspend fun getSubscriptionsPackages(category: Int,
                                         lang: String,
                                         key: String,
                                         country: String,
    ): Resource<GetServicesResponse> {
        if (!this::homeApi.isInitialized) {
            createHomeApi()
        }

        val map = CoroutineUtils.createRequestParams(
            category,
            lang,
            key,
            country, key
        ).toMutableMap()

        // Set after the shared parameters, so it overrides any show_offer value they already
        // carry.
        map["show_offer"] = "0"


        val string = JSONObject(map.toMap()).toString()

        val encrypted = encryptionService.encryptRequest(string)
        var response: Response<GetServicesResponse>? = null
        // When offline, the API call is skipped and response stays null. That null is still handed
        // on, together with a label naming this method.
        if (application.isNetworkAvailable()) response = homeApi.getServices(encrypted)
        return response.B("Services Repository - getSubscriptionsPackages ")

    }



    suspend fun performSubscribe(
        category: Int,
        lang: String,
        key: String,
        country: String,
        productId: String,
        token: String,
    ): Resource<PerformSubscribeResponse> {
        if (!this::homeApi.isInitialized) {
            createHomeApi()
        }

        val map = CoroutineUtils.createRequestParams(
            category,
            lang,
            key,
            country, key
        ).toMutableMap()

        // Added after the shared parameters, so these two keys win over any same-named entries.
        map["product_id"] = productId
        map["purchase_token"] = token

        val string = JSONObject(map.toMap()).toString()

        val encrypted = encryptionService.encryptRequest(string)
        var response: Response<PerformSubscribeResponse>? = null
        if (application.isNetworkAvailable()) response = homeApi.subscribeToService(encrypted)
        return response.B("Services Repository - perform Subscribe")

    }



}
