package app.api

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote settings: the API base URL, the request key and the support numbers. Each is
 * read from the JVM setting `callerid.<name>` (e.g. `-Dcallerid.api_base_url=http://host/api/`).
 */
class ConfigRepository {

    suspend fun fetchBaseUrl(): String = value("api_base_url")
        ?: throw IllegalStateException("Setting callerid.api_base_url is not set")

    /** Unset, the number is remote config's (its default is empty), as the older version's settings are. */
    suspend fun fetchSupportNumber(): String? = value("support_number") ?: FirebaseRemoteConfig.getInstance().getString("support_number")

    suspend fun fetchPhoneNumber(): String? = value("phone_number") ?: FirebaseRemoteConfig.getInstance().getString("phone_number")

    companion object {
        @JvmStatic
        fun value(name: String): String? = System.getProperty("callerid.$name")
    }
}
