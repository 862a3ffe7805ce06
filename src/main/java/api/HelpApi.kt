package api

import com.gartenia.callerid.model.helpCenter.FAQuestion
import com.gartenia.callerid.model.helpCenter.HelpAndSupportCategoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The help center's calls. Like MainApi, each POSTs the encrypted string map.
 */
interface HelpApi {

    @POST("help/categories")
    suspend fun getHelpCategories(
        @Body payload: Map<String, String>
    ): Response<List<HelpAndSupportCategoryResponse>>

    @POST("help/faq")
    suspend fun getFaqs(
        @Body payload: Map<String, String>
    ): Response<List<FAQuestion>>
}
