/*
 * Supplies categories with their countries, reading them from the Room database when any category
 * is stored and otherwise fetching them from the verification API and saving them. The
 * Retrofit-backed service is created on first network use through LazyServiceHolder. No
 * connection, failed responses and exceptions during the fetch come back as ResourceError values.
 */
package app.repository

import dao.EntryDao
import dao.FlagDao
import entity.CountryEntity
import entity.NameEntity
import api.VerificationApi
import app.api.LazyServiceHolder
import android.content.Context
import com.gartenia.callerid.data.Resource
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.room.AppDatabase
import category.CategoriesResponse
import category.Category
import retrofit2.Retrofit as ApiResponse2
import app.callerid.ui.isNetworkAvailable
import com.gartenia.callerid.data.ResourceError
import com.gartenia.callerid.data.ResourceSuccess

class CategoryRepository(private val context: Context,
                         private val retrofitFactory: LazyServiceHolder, private val database: AppDatabase) {


    private lateinit var loginService: VerificationApi


    // Suspend function to fetch and cache data
    suspend fun refreshCategories(): Resource<CategoriesResponse> {
        // Any stored category skips the network entirely; countries are looked up per category id,
        // which must be non-null here or the call throws.
        val cachedCategories = database.getEntryDao().getCategoryList()
        if (cachedCategories.isNotEmpty()) {
            val categories = cachedCategories.map { categoryEntity ->
                val cachedCountries = database.getFlagDao().getCountriesForCategory(categoryEntity.id!!)
                Category(
                    name = categoryEntity.name,
                    nameAr = categoryEntity.nameAr,
                    countries = cachedCountries.map {
                        Country(nameEn = it.nameEn, nameAr = it.nameAr, isoCode = it.isoCode, dialingCode = it.dialingCode)
                    }
                )
            }
            return ResourceSuccess(CategoriesResponse(categories))
        }
        // Service creation suspends until the holder supplies a Retrofit instance and runs once
        // per repository; it sits outside the try, so its failures reach the caller.
        if (!::loginService.isInitialized){
            initLoginService()
        }
        try {
            if (!isNetworkAvailable(context)) {
                return ResourceError("Error: No Internet")
            }
            val response = loginService.getVerificationCountry()

            if (response.raw().isSuccessful) {
                val categoriesResponse = response.body()
                return if (categoriesResponse != null) {
                    val categoriesList = categoriesResponse.categories ?: emptyList()
                    for (category in categoriesList.filterNotNull()) {
                        // The value returned by this insert becomes the categoryId of the
                        // category's countries, linking the two tables that the cached path reads
                        // back.
                        val categoryId = database.getEntryDao().insertCategory(
                            NameEntity(
                                name = category.name,
                                nameAr = category.nameAr
                            )
                        )
                        // Null countries are dropped, and a missing ISO code is stored as an empty
                        // string so the entity field gets a non-null value.
                        val countries = category.countries?.filterNotNull()?.map {
                            CountryEntity(
                                isoCode = it.isoCode ?: "",
                                nameEn = it.nameEn,
                                nameAr = it.nameAr,
                                dialingCode = it.dialingCode,
                                categoryId = categoryId
                            )
                        } ?: emptyList()
                        database.getFlagDao().insertCountries(countries)
                    }
                    ResourceSuccess(categoriesResponse)
                } else{
                    ResourceError("No data available")
                }
            }
            // Reached only for unsuccessful HTTP responses, whose status message becomes the error
            // text.
            return ResourceError(response.raw().message)
        } catch (e: Exception) {
            // Exceptions from the request or the inserts become errors; a null message falls back
            // to a generic text.
            return ResourceError(e.message ?: "An error occurred")
        }
    }

    suspend fun initLoginService() {
        val response = retrofitFactory.awaitService() as ApiResponse2
        loginService = response.create(VerificationApi::class.java)
    }
}
