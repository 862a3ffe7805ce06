/*
 * Retrofit declarations for verification requests: create, check and verify, plus a country
 * lookup.
 */
package api

import category.CategoriesResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import verification.VerificationRequestResponse

interface VerificationApi {

    /**
     * Check and verify both return the raw body, leaving decoding to the caller.
     */
    @POST("user/verification-requests/check")
    suspend fun checkVerificationRequest(
        @Body encryptedData: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The only GET here and the only call without a body; CategoriesResponse comes from the
     * category package, not the directory model one.
     */
    @GET("country")
    suspend fun getVerificationCountry(): Response<CategoriesResponse>

    @POST("user/verification-requests")
    suspend fun createVerificationRequest(
        @Body encryptedData: Map<String, String>
    ): Response<VerificationRequestResponse>

    @POST("user/verification-requests/verify")
    suspend fun verifyRequest(
        @Body encryptedData: Map<String, String>
    ): Response<ResponseBody>
}
