/*
 * Retrofit declarations for user profile calls: reading and updating profile data, fetching
 * analysis info, and uploading a profile image as a multipart form.
 */
package api

import com.gartenia.callerid.model.user.RawUserResponse
import com.gartenia.callerid.model.user.UpdateImageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import unnamed.UserResponse

interface UserApi {

    @POST("user/profile")
    suspend fun getProfile(
        @Body parameters: Map<String, String>
    ): Response<UserResponse>

    @POST("user/update-profile-info")
    suspend fun updateProfileInfo(
        @Body parameters: Map<String, String>
    ): Response<RawUserResponse>

    /**
     * Returns the raw ResponseBody, unconverted, so the caller decodes it itself.
     */
    @POST("analyse/info")
    suspend fun getAnalyseInfo(
        @Body parameters: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The image part carries its own name and headers; the two RequestBody parts go out under the
     * form names d and v.
     */
    @Multipart
    @POST("user/update-profile-image")
    suspend fun updateProfileImage(
        @Part image: MultipartBody.Part,
        @Part("d") data: RequestBody,
        @Part("v") version: RequestBody
    ): Response<UpdateImageResponse>
}
