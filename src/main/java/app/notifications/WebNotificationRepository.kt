/*
 * Fetches the user's in-app notification cards. The request fields are put into a JSON object,
 * encrypted with the `AesEncryptor`, and sent through a `MainApi` created on the first call from
 * the service holder. When the device has no network, no request is sent. The nullable response
 * and a log tag then go to `B`, whose `Resource` is returned.
 */
package app.notifications

import android.content.Context
import api.MainApi
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui.isNetworkAvailable
import com.bumptech.glide.B
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.home.news.NewsResponse
import org.json.JSONObject
import retrofit2.Response

/** Repository of the app's notification calls, built by the application component. */
class WebNotificationRepository(
    val context: Context,
    val apiService: LazyServiceHolder,
    val encryptor: AesEncryptor
) {
    /**
     * Created on the first `getNotifications` call and reused afterwards, because `awaitService`
     * suspends and so can't run in the constructor.
     */
    private lateinit var homeApi: MainApi

    /** The user's in-app notification cards, in [lang]. */
    suspend fun getNotifications(userId: Int, apiKey: String, deviceId: String, lang: String): Resource<NewsResponse> {
        if (!this::homeApi.isInitialized) {
            homeApi = apiService.awaitService().create(MainApi::class.java)
        }
        // Every value is sent as a string, so user id 42 goes out as "42".
        val json = JSONObject(
            mapOf("user_id" to userId.toString(), "api_key" to apiKey, "device_id" to deviceId, "lang" to lang)
        ).toString()
        var response: Response<NewsResponse>? = null
        // Without network the response stays null, and that null is what reaches `B`.
        if (isNetworkAvailable(context)) response = homeApi.getNotifications(encryptor.encryptRequest(json))
        return response.B("Notification Repository - getNotifications ")
    }
}
