/*
 * Keeps the signed-in user's profile in SharedPreferences as Moshi JSON and calls the profile
 * endpoints of a UserApi created from the service holder. Each network method creates that API on
 * first use. It then builds a parameter map with CoroutineUtils.buildBaseParams and adds its own
 * fields. The map is serialized through JSONObject, encrypted, and sent only while the network is
 * available. The image upload also builds a multipart part by hand from a temporary JPEG file,
 * which is deleted once the call ends.
 */
package app.ui.numbers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.setup.ContextStore
import app.callerid.setup.PreferenceStore
import app.callerid.ui.isNetworkAvailable
import app.crypto.RequestEncryptor
import api.UserApi
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess
import app.util.CoroutineUtils
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import androidx.core.content.edit
import com.google.android.gms.common.api.Status
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.user.RawUserResponse
import okhttp3.ResponseBody
import com.gartenia.callerid.model.user.UpdateImageResponse
import d5.v_2
import app.callerid.ui.t_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.UserResponse
import w6.o_2

/**
 * One instance caches its UserApi after the first network call, and every request body passes
 * through the AES encryptor given here.
 */
class UserRepository(
    private val context: Context,
    val preferences: SharedPreferences,
    private val encryptionService: AesEncryptor,
    private val retrofitFactory: LazyServiceHolder,
    private val deviceIds: ContextStore,
    private val deviceInfos: PreferenceStore
) {
    /**
     * Built once in init and shared by saveUserData and getUserData, so both use the same JSON
     * shape under the user_data key.
     */
    private val userAdapter: JsonAdapter<UserResponse>
    val countryAdapter: JsonAdapter<Country>
    /**
     * Set only by initProfileApi. Every network method checks isInitialized first, because reading
     * a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var profileApi: UserApi

    /**
     * Both adapters come from one Moshi instance with the reflection-based Kotlin factory, which
     * maps Kotlin constructor parameters without generated adapters.
     */
    init {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        val moshi = builder.build()

        userAdapter = moshi.adapter(UserResponse::class.java)
        countryAdapter = moshi.adapter(Country::class.java)
    }

    /**
     * Returns -1 when the key has never been written.
     */
    fun getDefaultSecondNumberId(): Int = preferences.getInt("2nd_number_default_num_id", -1)

    fun getSecondNumberNotDistributeMode(): Boolean? {
        // The int acts as a tri-state: -1 (missing) gives null, 1 gives true, and any other stored
        // value, such as 0, gives false.
        val mode = preferences.getInt("2nd_number_not_distribute_mode", -1)
        return if (mode == -1) null else mode == 1
    }

    /**
     * Returns null when nothing is stored. A stored string that is not valid Country JSON makes
     * fromJson throw instead of returning null.
     */
    fun getUserCountry(): Country? =
        preferences.getString("user_country", null)
            ?.let {
                countryAdapter.fromJson(it)
            }

    /**
     * Decodes the string that saveUserData writes, and returns null when nothing has been saved
     * yet.
     */
    fun getUserData(): UserResponse? =
        preferences.getString("user_data", null)
            ?.let {
                userAdapter.fromJson(it)
            }

    /**
     * Sends the base parameters with an empty fifth argument, plus phase as text. For example,
     * phase 2 goes out as the JSON string "2".
     */
    suspend fun getProfile(
        userId: Int,
        phase: Int,
        deviceId: String?,
        phoneNumber: String?,
        apiKey: String
    ): Resource<UserResponse> {
        if (!::profileApi.isInitialized) {
            initProfileApi()
        }

        // toMutableMap creates a new map, so adding keys here leaves the map returned by
        // buildBaseParams untouched.
        val params = CoroutineUtils.buildBaseParams(userId, deviceId, phoneNumber, apiKey, "").toMutableMap()
        params["phase"] = phase.toString()

        val body = JSONObject(params.toMap()).toString()

        val encryptedBody = RequestEncryptor.encryptParams(encryptionService, body)

        // When offline, the API call is skipped and null is passed with the label instead, so no
        // request is attempted. The wrapping call's result is returned as it is.
        return com.bumptech.glide.c_2.B(if (isNetworkAvailable(context))
            profileApi.getProfile(encryptedBody) else null, "User Repository Get Profile ")
    }

    /**
     * Suspends until the holder provides the service, then builds the UserApi from it.
     */
    private suspend fun initProfileApi() {
        val retrofit = retrofitFactory.awaitService()
        profileApi = retrofit.create(UserApi::class.java)
    }

    /**
     * The KTX edit block applies asynchronously by default. getUserData reads the same key back.
     */
    fun saveUserData(user: UserResponse) {
        preferences.edit {
            putString("user_data", userAdapter.toJson(user))
        }
    }

    /**
     * Sends the platform, package name and OS release, plus one device identifier: the advertising
     * id, else the app set id, else the value read from secure settings.
     */
    suspend fun sendAnalyseInfo(userId: Int, deviceId: String?, phoneNumber: String?, apiKey: String): Resource<ResponseBody> {
        if (!::profileApi.isInitialized) {
            initProfileApi()
        }

        // Runs on the IO dispatcher so the lookup stays off the caller's thread. The result must
        // be a non-null String, since isEmpty is called on it below.
        val adId = withContext(Dispatchers.IO) {
            deviceIds.fetchAdvertisingId() // Fetch the Advertising ID
        }

        val params = CoroutineUtils.buildBaseParams(userId, deviceId, phoneNumber, apiKey, "").toMutableMap()
        // All seven keys are always present. asid and amid start empty and are overwritten only in
        // the fallback branch, so at most one of them ends up non-empty.
        params.putAll(
            mapOf(
                "a" to "YOUR_APP_ID",
                "p" to "Android",
                "i" to deviceInfos.context.packageName,
                "aifa" to adId,
                "asid" to "",
                "amid" to "",
                "ve" to Build.VERSION.RELEASE
            )
        )

        // The fallback runs only when the advertising id came back empty. A non-empty advertising
        // id leaves both asid and amid as empty strings.
        if (adId.isEmpty()) {
            // If the initial advertising ID is empty, try AppSetId
            val appId = suspendCoroutine<String> { continuation ->
                val appSetIdClient = l4.d_2(deviceIds.context)
                val api = appSetIdClient.v as i6.g_2
                // Query Play services only when a recent enough version is available
                val infoTask: o_2 = if (api.j.b(api.i, 212800000) == 0) {
                    val callBuilder = X5.l_2()
                    val features = arrayOf<V5.d_2>(R5.c_2.a)
                    callBuilder.a = features
                    callBuilder.d = v_2(api)
                    callBuilder.b = false
                    callBuilder.c = 27601
                    api.b(0, X5.l_2(callBuilder, features, false, 27601))
                } else {
                    t_2.L(W5.f_2(Status(17, null, null, null)))
                }
                // The continuation is passed to the objects registered on task below.
                // suspendCoroutine returns only once one of them resumes it with a string.
                val executor = w6.i_2.a
                val task = infoTask.g(executor, d4.c_2(13, appSetIdClient))
                task.e(executor, w6.k_2(10, Bc.a_2(6, continuation)))
                task.d(executor, w6.k_2(9, continuation))
            }

            // A non-empty app set id is sent as asid. An empty one falls through to the
            // secure-settings lookup.
            if (appId.isNotEmpty()) {
                params["asid"] = appId
            } else {
                // A thrown exception and a missing setting both yield an empty string, so amid may
                // stay empty and the request is still sent.
                val amid = try {
                    Settings.Secure.getString(
                        deviceIds.context.contentResolver,
                        "advertising_id"
                    ) ?: ""
                } catch (e: Exception) {
                    ""
                }
                params["amid"] = amid
            }
        }

        val body = JSONObject(params.toMap()).toString()

        val encryptedBody = RequestEncryptor.encryptParams(encryptionService, body)

        return com.bumptech.glide.c_2.B(if (isNetworkAvailable(context)) profileApi.getAnalyseInfo(encryptedBody) else null, "User Repository Send Analyse Info")
    }

    /**
     * With a null bitmap, an empty untyped body is sent in the image part with no filename,
     * together with the delete flag.
     */
    suspend fun uploadProfileImage(
        imageBitmap: Bitmap?,
        userId: Int,
        deviceId: String?,
        phoneNumber: String?,
        apiKey: String,
        isDeleted: Boolean,
        fcmToken: String
    ): Resource<UpdateImageResponse> {
        if (!::profileApi.isInitialized) {
            initProfileApi()
        }

        var imageFile: File?

        if (imageBitmap != null) {
            // Create a temporary file
            imageFile = File.createTempFile("image_profile_update", ".jpg")

            // Write bitmap to file
            try {
                // Compresses at JPEG quality 50 on the 0 to 100 scale. use closes the stream even
                // if compress throws.
                FileOutputStream(imageFile).use { out ->
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // On a write failure, the partial temp file is removed and the method returns an
                // error before any network work starts.
                imageFile?.delete()
                imageFile = null
            }

            if (imageFile == null) {
                return ResourceError("Failed to create image file")
            }
        } else imageFile = null

        // Prepare file body
        val fileBody: RequestBody = if (imageFile != null) imageFile.asRequestBody(CoroutineUtils.parseMediaType("image/*"))
        else "".toRequestBody(null)
        // Prepare file part
        val fileName = imageFile?.name
        // The disposition always names the field image. It adds the temp file name only when a
        // file exists.
        val disposition = buildString {
            append("form-data; name=")
            com.bumptech.glide.c_2.m("image", this)
            if (fileName != null) {
                append("; filename=")
                com.bumptech.glide.c_2.m(fileName, this)
            }
        }
        val headersBuilder = Headers.Builder()
        // addUnsafeNonAscii accepts non-ASCII characters in the value, which Headers.Builder.add
        // would reject.
        headersBuilder.addUnsafeNonAscii("Content-Disposition", disposition)
        val partHeaders = headersBuilder.build()
        // Only Content-Disposition was added, so neither check can fire here. They mirror
        // MultipartBody.Part.create, which rejects both headers because the body supplies them.
        if (partHeaders["Content-Type"] != null) {
            throw IllegalArgumentException("Unexpected header: Content-Type")
        }
        if (partHeaders["Content-Length"] != null) {
            throw IllegalArgumentException("Unexpected header: Content-Length")
        }
        val imagePart = MultipartBody.Part.create(partHeaders, fileBody)

        // Prepare form body
        val formBody = CoroutineUtils.buildBaseParams(userId, deviceId, apiKey, fcmToken, phoneNumber).toMutableMap()
        // delete stays a Boolean, so JSONObject writes it as JSON true or false rather than as a
        // string.
        formBody["delete"] = isDeleted

        val jsonStringBody = JSONObject(formBody.toMap()).toString()

        // Encrypts directly with encryptionService.encrypt rather than
        // RequestEncryptor.encryptParams, and sends the result as a text/plain part.
        val encryptedBody = encryptionService.encrypt(jsonStringBody)

        // Prepare request body
        val requestBody = encryptedBody.toRequestBody(CoroutineUtils.parseMediaType("text/plain"))
        // The constant version string travels as its own text/plain part.
        val requestApiVersion = "9".toRequestBody(CoroutineUtils.parseMediaType("text/plain"))

        // Make network call
        val response = try {

            // A thrown exception returns an error at once. finally still deletes the temp file on
            // success, failure and offline alike.
            if (isNetworkAvailable(context))
                profileApi.updateProfileImage(
                    imagePart,
                    requestBody,
                    requestApiVersion
                ) else null
        } catch (e: Exception) {
            return ResourceError("Error: ${e.message}")
        } finally {
            imageFile?.delete()
        }

        // A 2xx reply with a body becomes success. A 2xx reply with a null body, or any non-2xx
        // reply, becomes an error carrying the HTTP message.
        if (response != null) {
            // Check response status
            return try {
                if (response.isSuccessful) {
                    response.body()?.let {
                        ResourceSuccess(it)
                    } ?: ResourceError("Response body is null")
                } else {
                    ResourceError("Failed to update image: ${response.message()}")
                }
            } catch (e: Exception) {
                ResourceError("Error: ${e.message}")
            }
        }

        // Reached only when the network check failed and no call was made.
        return ResourceError("Error: No Internet")
    }

    /**
     * Sends only the base parameters plus birthdate, name, email and gender. The returned
     * UserResponse mixes server fields with the remaining arguments, and nothing is written to
     * preferences here.
     */
    suspend fun updateProfile(
        userId: Int,
        phoneNumber: String,
        deviceId: String,
        apiKey: String,
        birthdate: String,
        primaryName: String,
        primaryEmail: String,
        gender: String,
        token: String,
        primary: Boolean,
        numberId: Int,
        subscriptionId: Int,
        subscriptionName: String,
        subscriptionActive: Boolean,
        isAutoRenew: Boolean,
        imageUrl: String,
        isOfferEnable: Boolean,
        subscriptionNameAr: String,
        subscriptionStartDate: String,
        subscriptionEndDate: String,
        subscriptionPrice: String,
        hiddenNameNumber: Boolean,
        imgUrl: String,
        isVerified: Boolean,
        solvidorUserName: String
    ): Resource<UserResponse> {
        if (!::profileApi.isInitialized) {
            initProfileApi()
        }

        // The arguments go in the order userId, phoneNumber, deviceId, token, apiKey. This order
        // differs from the other calls to buildBaseParams in this class.
        val params = CoroutineUtils.buildBaseParams(userId, phoneNumber, deviceId, token, apiKey).toMutableMap()
        params["birthdate"] = birthdate
        params["primary_name"] = primaryName
        params["primary_email"] = primaryEmail
        params["gender"] = gender

        val body = JSONObject(params.toMap()).toString()

        val encryptedBody = RequestEncryptor.encryptParams(encryptionService, body)

        val response = if (isNetworkAvailable(context)) profileApi.updateProfileInfo(encryptedBody) else null

        if (response != null && response.isSuccessful) {
            response.body()?.let {
                // The first eleven fields come from the reply body. Everything from imgUrl onward
                // is echoed from the arguments. For example, the name comes from the server, while
                // subscriptionPrice is the caller's own value.
                return ResourceSuccess(
                    UserResponse(
                        it.id,
                        it.birthdate,
                        it.country,
                        it.gender,
                        it.active,
                        it.offered,
                        it.email,
                        it.phone,
                        it.name,
                        it.response,
                        it.api_key,
                        imgUrl,
                        primary,
                        deviceId,
                        numberId,
                        subscriptionId,
                        subscriptionName,
                        subscriptionActive,
                        isAutoRenew,
                        imageUrl,
                        isOfferEnable,
                        subscriptionNameAr,
                        subscriptionStartDate,
                        subscriptionEndDate,
                        subscriptionPrice,
                        hiddenNameNumber,
                        isVerified,
                        solvidorUserName
                    )
                )
            } ?: return ResourceError("Response body is null")
        }

        // A null response means the network check failed. A non-2xx reply gives a generic error
        // without the server's message.
        return if (response == null) ResourceError("Error: No Internet")
        else ResourceError("Request is not successful")
    }
}
