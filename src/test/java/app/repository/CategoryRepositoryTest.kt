/*
 * Checks that CategoryRepository.refreshCategories answers from categories and countries already
 * stored in the Room database. A category is inserted first so that its generated id can be set as
 * the country's categoryId. The repository is then built on that same database and the component's
 * remote config holder. Its result must be a success holding exactly one category, with exactly
 * one country and that country's dialing code.
 */
package app.repository

import app.api.LazyServiceHolder
import app.di2.AppComponent
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.room.AppDatabase
import entity.CountryEntity
import entity.NameEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryRepositoryTest {
    @Test
    fun storedCategoriesAreServedWithTheirCountries() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val database = component.database.get() as AppDatabase
        // insertCategory returns the new row's id, which links the country inserted next to this
        // category; a wrong id would leave the category with no countries and single() would
        // throw.
        val categoryId = database.getEntryDao().insertCategory(NameEntity(name = "Gulf", nameAr = "الخليج"))
        database.getFlagDao().insertCountries(
            listOf(CountryEntity(isoCode = "AE", nameEn = "UAE", nameAr = "الإمارات", dialingCode = "971", categoryId = categoryId))
        )

        val repository = CategoryRepository(app, component.remoteConfig.get() as LazyServiceHolder, database)
        val result = repository.refreshCategories()

        assertTrue(result is ResourceSuccess)
        val category = result.data!!.categories!!.single()!!
        assertEquals("Gulf", category.name)
        assertEquals("971", category.countries!!.single()!!.dialingCode)
    }
}
