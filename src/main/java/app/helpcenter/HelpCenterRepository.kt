/*
 * Builds requests for two help endpoints. Each call makes sure the HelpApi client exists, turns
 * its four arguments into ordered parameters, serialises them to JSON and encrypts the string.
 * Only when the network is available does it call the endpoint; the response, or null, goes with a
 * label to c_2.B, whose result is returned.
 */
package app.helpcenter

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui.isNetworkAvailable
import api.HelpApi
import app.params.buildRequestParams
import app.crypto.RequestEncryptor
import com.bumptech.glide.c_2
import org.json.JSONObject

class HelpCenterRepository(
    private val context: Context,
    private val retrofitFactory: LazyServiceHolder,
    private val encryptionService: AesEncryptor
) {

    /**
     * Stays unset until the first request, when createHelpCenterApi fills it in.
     */
    lateinit var helpCenterApi: HelpApi

    suspend fun getHelpAndSupportCategory(
        compatibility: Int,
        version: String,
        locale: String,
        region: String
    ): Any {
        if (!::helpCenterApi.isInitialized) {
            createHelpCenterApi()
        }

        // The locale is passed twice. The pairs are spread into a LinkedHashMap so the JSON fields
        // keep the order buildRequestParams gives them.
        val params = linkedMapOf(*buildRequestParams(compatibility, version, locale, region, locale))

        val json = JSONObject(params.toMap()).toString()
        // Only this encrypted string is sent, never the plain JSON.
        val encrypted = RequestEncryptor.encryptRequest(encryptionService, json)

        // When offline, no request is made and null goes on to c_2.B.
        val response = if (context.isNetworkAvailable()) {
            helpCenterApi.getHelpCategories(encrypted)
        } else null

        // The label names this method, so output from c_2.B can be told apart from getHelpFaq's.
        return c_2.B(
            response,
            "Help Center Repository - getHelpAndSupportCategory"
        )
    }

    suspend fun getHelpFaq(
        compatibility: Int,
        version: String,
        locale: String,
        region: String
    ): Any {
        if (!::helpCenterApi.isInitialized) {
            createHelpCenterApi()
        }

        val params = linkedMapOf(*buildRequestParams(compatibility, version, locale, region, locale))

        val json = JSONObject(params.toMap()).toString()
        val encrypted = RequestEncryptor.encryptRequest(encryptionService, json)

        val response = if (context.isNetworkAvailable()) {
            helpCenterApi.getFaqs(encrypted)
        } else null

        return c_2.B(
            response,
            "Help Center Repository - getHelpFAQ"
        )
    }

    /**
     * Suspends until the holder gives a Retrofit-style factory, then builds the HelpApi
     * implementation from it.
     */
    suspend fun createHelpCenterApi() {
        val apiResponse = retrofitFactory.awaitService()
        helpCenterApi = apiResponse.create(HelpApi::class.java)
    }
}
