/*
 * Sends encrypted verification and login requests through a VerificationApi created on first use,
 * and turns each HTTP reply into a VerifyUserResponse. Both request methods build a JSON body from
 * a map, encrypt it with the shared AesEncryptor through RequestEncryptor, skip the call when the
 * network check fails, and parse a successful body with a Moshi adapter built once in init. A
 * parsed, usable reply becomes VerifySuccess; a null parse or no response becomes VerifyError; any
 * other received response becomes VerifyFailure with its HTTP code and error body.
 */
package callerid.verification

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui.isNetworkAvailable
import api.VerificationApi
import app.crypto.RequestEncryptor
import com.gartenia.callerid.model.user.VerifyError
import com.gartenia.callerid.model.user.VerifyFailure
import com.gartenia.callerid.model.user.VerifySuccess
import com.gartenia.callerid.model.user.CheckUserResponse
import com.gartenia.callerid.model.user.VerifyUserResponse
import org.json.JSONObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.UserResponse

class CheckUserRepository(
    private val context: Context?, private val retrofitFactory: LazyServiceHolder, private val encryptionService: AesEncryptor
) {
    /**
     * Set only by initLoginApi; each request method checks isInitialized first, so callers need no
     * setup call.
     */
    private lateinit var loginApi: VerificationApi

    private val userResponseAdapter : JsonAdapter<UserResponse>

    private val checkUserResponseAdapter : JsonAdapter<CheckUserResponse>

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection; both adapters are
     * built once here and reused by every call.
     */
    init {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        val jsonParser = builder.build()

        userResponseAdapter = jsonParser.adapter(UserResponse::class.java)

        checkUserResponseAdapter = jsonParser.adapter(CheckUserResponse::class.java)
    }
    suspend fun verifyUser(phone: String?,
                           userId: String?,
                           code: String?) : VerifyUserResponse {
        if (!::loginApi.isInitialized) {
            initLoginApi()
        }

        val bodyMap = mapOf(
            "user_id" to userId, "phone" to phone, "code" to code
        )

        val bodyJson = JSONObject(bodyMap).toString()

        val encryptedBody = RequestEncryptor.encryptBody(encryptionService, bodyJson)

        // When isNetworkAvailable returns false no request is sent and responseElement stays null,
        // which yields "Error: No Internet" at the end.
        val responseElement = if (!isNetworkAvailable(context)) {
            null
        } else {
           loginApi.checkVerificationRequest(encryptedBody)
        }
        // Non-successful responses skip parsing and go straight to the VerifyFailure branch.
        if (responseElement != null && responseElement.isSuccessful) {
            responseElement.body()?.string()?.let { jsonString ->
                try {
                    val checkUserResponse = checkUserResponseAdapter.fromJson(jsonString)
                    // Success needs a parsed wrapper with a non-null user, and only that user is
                    // passed on to VerifySuccess.
                    if (checkUserResponse?.user != null) {
                        val userResponse: CheckUserResponse = checkUserResponse
                        return VerifySuccess(userResponse.user!!)
                    } else {
                        return VerifyError("Something went wrong during parsing. null response")
                    }
                } catch (e: Exception) {
                    // Parsing failures fall through to the error result below
                }
            }
        }
        // A received response that was not accepted lands here. Retrofit leaves errorBody null on
        // a successful response, so a 200 whose body failed to parse gives "Error: 200 - null",
        // while a 401 gives its code and server error text.
        return responseElement?.raw()?.let { error ->
            VerifyFailure("Error: ${error.code} - ${responseElement?.errorBody()?.string()}")
        } ?: VerifyError("Error: No Internet")
    }
    /**
     * Suspends until the service holder supplies its instance, then creates the API from it.
     */
    suspend fun initLoginApi() {
        loginApi = retrofitFactory.awaitService().create(VerificationApi::class.java)
    }

    suspend fun requestLogin(bodyMap: Map<String, String>?): VerifyUserResponse {
        if (!::loginApi.isInitialized) {
            initLoginApi()
        }
        val bodyJson = JSONObject(bodyMap).toString()
        val encryptedBody = RequestEncryptor.encryptBody(encryptionService, bodyJson)
        val responseElement = if (!isNetworkAvailable(context)) {
            null
        } else {
            loginApi.verifyRequest(
                encryptedBody
            )
        }

        if (responseElement != null && responseElement.isSuccessful) {
            responseElement.body()?.string()?.let { jsonString ->
                try {
                    val userResponse = userResponseAdapter.fromJson(jsonString)
                    if (userResponse != null) {

                        // A user is accepted only if api_key is non-empty and user_id prints as a
                        // non-empty string; an api_key of "" has length 0 and fails.
                        if ((userResponse.api_key?.length ?: 0) > 0 && (userResponse.user_id?.toString()?.length
                                ?: 0) > 0
                        ) {

                            return VerifySuccess(userResponse)
                        } else {

                            // Thrown so the shared catch below handles incomplete users, which
                            // then end as VerifyFailure with the HTTP code.
                            throw Exception("user is not converted correctly.")
                        }
                    } else {

                        return VerifyError("Something went wrong during parsing. null response")
                    }
                } catch (e: Exception) {
                    // Parsing failures fall through to the error result below
                }
            }
        }
        return responseElement?.raw()?.let { error ->
            VerifyFailure("Error: ${error.code} - ${responseElement?.errorBody()?.string()}")
        } ?: VerifyError("Error: No Internet")
    }
}
