/*
 * Retrofit declarations for two help-center POST calls, each sending a string map body and
 * decoding a list.
 */
package api

import com.gartenia.callerid.model.helpCenter.FAQuestion
import com.gartenia.callerid.model.helpCenter.HelpAndSupportCategoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HelpApi {

    @POST("help")
    suspend fun getHelpCategories(
        @Body payload: Map<String, String>
    ): Response<List<HelpAndSupportCategoryResponse>>

    /**
     * A non-2xx status leaves body() null instead of throwing.
     */
    @POST("faq")
    suspend fun getFaqs(
        @Body payload: Map<String, String>
    ): Response<List<FAQuestion>>
}
