package app.api

import android.util.Base64
import org.json.JSONObject
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts request JSON for the app's API: AES/CBC/PKCS5 with a random IV sent before the cipher
 * text, Base64 without line breaks. The key is the Base64 setting `callerid.api_key`.
 */
class AesEncryptor {
    private val key: ByteArray by lazy { keyFromSettings() }

    fun encrypt(plainText: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
    }

    /** The request body the API takes: the encrypted JSON as "d" and the protocol version as "v". */
    fun encryptRequest(json: String): Map<String, String> = mapOf("d" to encrypt(json), "v" to PROTOCOL_VERSION)

    /** The same body as JSON text. */
    fun encryptFields(json: String): String = JSONObject(encryptRequest(json)).toString()

    companion object {
        const val PROTOCOL_VERSION = "9"

        @JvmStatic
        fun keyFromSettings(): ByteArray = Base64.decode(
            ConfigRepository.value("api_key")
                ?: throw IllegalStateException("Setting callerid.api_key is not set"),
            Base64.NO_WRAP
        )
    }
}
