package app.crypto

import app.api.AesEncryptor

/**
 * Turns request JSON into the encrypted body the app's API takes.
 */
object RequestEncryptor {
    @JvmStatic
    fun encrypt(encryptor: AesEncryptor, json: String): Map<String, String> = encryptor.encryptRequest(json)

    @JvmStatic
    fun encryptBody(encryptor: AesEncryptor, json: String): Map<String, String> = encryptor.encryptRequest(json)

    @JvmStatic
    fun encryptParams(encryptor: AesEncryptor, json: String): Map<String, String> = encryptor.encryptRequest(json)

    @JvmStatic
    fun encryptRequest(encryptor: AesEncryptor, json: String): Map<String, String> = encryptor.encryptRequest(json)

    @JvmStatic
    fun encode(encryptor: AesEncryptor, json: String): Map<String, String> = encryptor.encryptRequest(json)

    @JvmStatic
    fun fromEncrypted(encrypted: String): Map<String, String> =
        mapOf("d" to encrypted, "v" to AesEncryptor.PROTOCOL_VERSION)

    /** The three parts of a phone number joined as written ("+", the calling code, the national number). */
    @JvmStatic
    fun joinPhoneParts(prefix: String, code: String?, number: String): String = "$prefix${code.orEmpty()}$number"
}
