/*
 * Holds a Gson-mapped reply with a status code, profile image URL, message and API key; any key
 * missing from the JSON leaves its field null.
 */
package com.gartenia.callerid.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UpdateImageResponse {
    @SerializedName("response")
    var response: Int? = null

    @SerializedName("profile_image_url")
    var profileImageUrl: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("api_key")
    var apiKey: String? = null
}
