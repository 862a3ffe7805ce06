/*
 * Asks the server to issue a verification code. The map body is serialized, encrypted with the
 * AesEncryptor and wrapped by fromEncrypted, then posted through a VerificationApi created on
 * first use; when the network check fails a null response is passed on instead. The result is
 * whatever c_2.B returns for that response, or a ResourceError with the message of any thrown
 * exception.
 */
package callerid.verification

import android.content.Context
import app.api.AesEncryptor
import app.api.LazyServiceHolder
import app.callerid.ui.isNetworkAvailable
import api.VerificationApi
import app.crypto.RequestEncryptor as RequestBodies
import com.gartenia.callerid.data.ResourceError
import com.bumptech.glide.c_2
import org.json.JSONObject

class LoginServiceRepository(
    private val context: Context?, private val retrofitFactory: LazyServiceHolder, private val encryptionService: AesEncryptor
) {
    private lateinit var loginService: VerificationApi

    suspend fun initLoginService() {
        loginService = retrofitFactory.awaitService().create(VerificationApi::class.java)
    }

    suspend fun sendVerificationCode(phoneNumberE164: String?, language: String?, fromCountryCode: String?, fcmToken: String?) : Any {
        if (!::loginService.isInitialized) {
            initLoginService()
        }
        return try {
            // The key "code" carries the language argument and "build" carries fromCountryCode.
            val bodyMap = mapOf(
                "code" to language,
                "phone" to phoneNumberE164,
                "build" to fromCountryCode,
                "device_token" to fcmToken

            )

            val bodyJson = JSONObject(bodyMap).toString()
            // Unlike CheckUserRepository, the text is encrypted here and only the ciphertext is
            // passed to the wrapper.
            val encryptedBody = RequestBodies.fromEncrypted(encryptionService.encrypt(bodyJson))
            val responseElement = if (!isNetworkAvailable(context)) {
                null
            } else {
                loginService.createVerificationRequest(encryptedBody)
            }

            c_2.B(responseElement, "Send Verification Repository")

        } catch (e: Exception) {
            // localizedMessage can be null, which gives "Exception occurred: null".
            ResourceError("Exception occurred: ${e.localizedMessage}")
        }
    }
}
