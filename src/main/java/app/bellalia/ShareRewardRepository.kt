/*
 * Each public request builds a parameter map with CoroutineUtils.requestParams, serializes it to
 * JSON and encodes it with RequestBodyEncoder using the injected AesEncryptor. The encoded body is
 * then sent through MainApi only when a network is available. The Retrofit response, or null when
 * offline, is passed with a descriptive label to c_2.B, whose result is returned as is. The API
 * interface is created lazily from the service holder on the first request.
 */
package app.bellalia

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui.isNetworkAvailable
import app.crypto.RequestEncryptor as RequestBodyEncoder
import api.MainApi
import retrofit2.Response as ApiResponse
import app.util.CoroutineUtils
import com.bumptech.glide.c_2
import org.json.JSONObject

class ShareRewardRepository(
    private val context: Context,
    private val retrofitFactory: LazyServiceHolder,
    private val encryptionService: AesEncryptor
) {

    /**
     * Left unset until initHomeApi runs; both request methods check isInitialized before using it.
     */
    private lateinit var homeApi: MainApi

    suspend fun getRewardPoints(
        appId: Int,
        packageName: String,
        uiId: String,
        appVersion: String
    ): Any? {

        // Building the API is deferred to the first request, so constructing the repository does
        // no network setup.
        if (!this::homeApi.isInitialized) {
            initHomeApi()
        }

        val requestBodyJson = JSONObject(
            this.context.let {
                CoroutineUtils.requestParams(
                    appId,
                    packageName,
                    uiId,
                    appVersion,
                    uiId
                )
            }
                .let { LinkedHashMap(it) }
                .let { it.toMap() })
            .toString()

        val encryptedBody = requestBodyJson.let {
            RequestBodyEncoder.encode(encryptionService, it)
        }

        // Stays null when there is no network, so no request is sent and c_2.B receives null.
        var response: ApiResponse<*>? = null
        if (isNetworkAvailable(context)) {
            response = homeApi.requestRewardPoints(encryptedBody)
        }
        return c_2.B(response, "Share Reward Repository - get Reward Points ")
    }

    suspend fun convertRewardPoints(
        appId: Int,
        packageName: String,
        uiId: String,
        appVersion: String
    ): Any? {

        if (!this::homeApi.isInitialized) {
            initHomeApi()
        }

        val requestBodyJson = context.let {
            CoroutineUtils.requestParams(
                appId,
                packageName,
                uiId,
                appVersion,
                uiId
            )
        }
            .let { LinkedHashMap(it) }
            .let {
                // The conversion request differs from the points request only by this extra
                // "confirm" entry set to "0"; it goes into a LinkedHashMap copy, so the map
                // returned by requestParams is not modified.
                it.put("confirm", "0")
                it
            }
            .let { requestData -> requestData.toMap() }

            .let { JSONObject(it) }.toString()

        val encryptedBody = requestBodyJson.let {
            RequestBodyEncoder.encode(encryptionService, it)
        }

        var response: ApiResponse<*>? = null
        if (isNetworkAvailable(context)) {
            response = homeApi.requestRewardConversion(encryptedBody)
        }
        return c_2.B(response, "Share Reward Repository - convert Reward Points ")
    }


    /**
     * Suspends until the holder hands out its Retrofit service, then creates the MainApi
     * implementation from it.
     */
    suspend fun initHomeApi() {
        this.homeApi = this@ShareRewardRepository.retrofitFactory.awaitService().create(MainApi::class.java)
    }


}
