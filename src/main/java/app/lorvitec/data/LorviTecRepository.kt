/*
 * Fetches business-directory listings from a remote API. Each public suspend method makes sure the
 * Retrofit service exists, packs its arguments into JSON, encrypts that JSON with the shared
 * AesEncryptor, and sends it only when the device reports a network. The response, or null when
 * offline, goes to c_2.B with a label, and whatever that returns is passed back.
 */
package app.lorvitec.data

import app.util.CoroutineUtils
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.crypto.RequestEncryptor
import api.LorviTecApi
import app.callerid.ui.isNetworkAvailable
import com.bumptech.glide.c_2
import com.gartenia.callerid.data.Resource
import retrofit2.Response
import android.content.Context
import org.json.JSONObject

class LorviTecRepository(
    private val context: Context,
    private val retrofitFactory: LazyServiceHolder,
    private val encryptionService: AesEncryptor
) {

    /**
     * Assigned only by initLorviTecApi and then reused by every later call on this repository.
     */
    private lateinit var lorviTecApi: LorviTecApi

    suspend fun getCategories(page: Int, mPage: String, lang: String, countryID: String, filters: String): Resource<*>? {

        // Every public method repeats this check, so whichever runs first builds the API; reading
        // an unassigned lateinit field would throw.
        if (!::lorviTecApi.isInitialized) {
            initLorviTecApi()
        }

        val params = CoroutineUtils.buildParams(
            page,
            lang,
            countryID,
            filters,
            countryID
        )

        // The params are copied into an insertion-ordered map and then a JSONObject, whose string
        // is what gets encrypted; mPage travels outside the encrypted payload.
        val jsonObject = LinkedHashMap(params)
        val jsonBody = JSONObject(jsonObject.toMap())

        val encryptedPayload = RequestEncryptor.encrypt(encryptionService, jsonBody.toString())

        // Offline, no request is made and null goes to the same c_2.B call as a real response.
        val response: Response<*>? = if (isNetworkAvailable(context))
            lorviTecApi.getCategories(mPage, encryptedPayload)
        else
            null

        return c_2.B(response, "Business Directory Repository - get categories")
    }

    suspend fun getSubCategories(entityId: Int, categoryId: Int, mPage: String, lang: String, countryID: String, filters: String): Resource<*>? {

        if (!::lorviTecApi.isInitialized) {
            initLorviTecApi()
        }

        // Here categoryId fills the first slot, and entityId is sent as its own argument outside
        // the encrypted body.
        val params = CoroutineUtils.buildParams(
            categoryId,
            lang,
            countryID,
            filters,
            countryID
        )

        val jsonObject = LinkedHashMap(params)
        val jsonBody = JSONObject(jsonObject.toMap())

        val encryptedPayload = RequestEncryptor.encrypt(encryptionService, jsonBody.toString())

        val response: Response<*>? = if (isNetworkAvailable(context))
            lorviTecApi.getSubcategories(mPage, entityId, encryptedPayload)
        else
            null

        return c_2.B(response, "Business Directory Repository - get SubCategories")
    }

    suspend fun getSubcategoryEntities(subCategoryId: Int, page: Int, mPage: String, lang: String, countryID: String): Resource<*>? {

        if (!::lorviTecApi.isInitialized) {
            initLorviTecApi()
        }

        // Unlike the other methods, mPage is packed inside the encrypted body and not given to
        // getEntity, and no filters are taken.
        val params = CoroutineUtils.buildParams(
            page,
            mPage,
            lang,
            countryID,
            lang
        )

        val jsonObject = LinkedHashMap(params)
        val jsonBody = JSONObject(jsonObject.toMap())

        val encryptedPayload = RequestEncryptor.encrypt(encryptionService, jsonBody.toString())

        val response: Response<*>? = if (isNetworkAvailable(context))
            lorviTecApi.getEntity(subCategoryId, encryptedPayload)
        else
            null

        return c_2.B(response, "Business Directory Repository - get Subcategory Entities")
    }

    suspend fun getSubcategoryEntitiesById(id: Int, subcategoryId: Int, mPage: String, lang: String, countryID: String, filters: String): Resource<*>? {

        if (!::lorviTecApi.isInitialized) {
            initLorviTecApi()
        }

        val params = CoroutineUtils.buildParams(
            subcategoryId,
            lang,
            countryID,
            filters,
            countryID
        )

        val jsonObject = LinkedHashMap(params)
        val jsonBody = JSONObject(jsonObject.toMap())

        val encryptedPayload = RequestEncryptor.encrypt(encryptionService, jsonBody.toString())

        val response: Response<*>? = if (isNetworkAvailable(context))
            lorviTecApi.getSubcategoryEntities(mPage, id,encryptedPayload)
        else
            null

        return c_2.B(response, "Business Directory Repository - get Subcategory Entities")
    }

    private suspend fun initLorviTecApi() {
        // Builds the LorviTecApi proxy from whatever awaitService returns.
        lorviTecApi = retrofitFactory.awaitService().create(LorviTecApi::class.java)
    }

}
