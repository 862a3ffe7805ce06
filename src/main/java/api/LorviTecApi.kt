/*
 * Retrofit declarations for the business-directory calls: one entity by id, and categories per
 * country, optionally narrowed by a category id. Every call posts a string map body, and path
 * values are filled into the URL template before sending, so country "EG" with category 5 requests
 * business/category/EG/5.
 */
package api

import com.gartenia.callerid.model.lorviTec.CategoriesResponse
import com.gartenia.callerid.model.lorviTec.EntityResponse
import com.gartenia.callerid.model.lorviTec.SubcategoryEntitiesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LorviTecApi {

    @POST("business/entity/{entity_id}")
    suspend fun getEntity(
        @Path("entity_id") entityId: Int,
        @Body payload: Map<String, String>
    ): Response<EntityResponse>

    @POST("business/category/{country}")
    suspend fun getCategories(
        @Path("country") country: String,
        @Body payload: Map<String, String>
    ): Response<CategoriesResponse>

    @POST("business/category/{country}/{category_id}")
    suspend fun getSubcategoryEntities(
        @Path("country") country: String,
        @Path("category_id") categoryId: Int,
        @Body payload: Map<String, String>
    ): Response<SubcategoryEntitiesResponse>

    /**
     * Same URL as getSubcategoryEntities; only the type the reply is decoded into differs, so the
     * caller picks the shape it expects.
     */
    @POST("business/category/{country}/{category_id}")
    suspend fun getSubcategories(
        @Path("country") country: String,
        @Path("category_id") categoryId: Int,
        @Body payload: Map<String, String>
    ): Response<CategoriesResponse>
}
