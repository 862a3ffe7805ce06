/*
 * Checks how ScreenNavAction acts on the categories view model: with 1 the category list is
 * emptied at once, and with 0 it is loaded again from the Room database. The database from the app
 * component is seeded with one category and one country, KW with dialling code 965, linked by the
 * id the category insert returns. Reloading finishes asynchronously, so the test pumps the main
 * looper until the state is a ResourceSuccess or 30 seconds pass. It then finds the seeded
 * category by name and checks its only country.
 */
package app.callerid.coroutines

import android.os.Looper
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.repository.CategoriesViewModel
import app.repository.CategoryRepository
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenNavActionTest {
    @Test
    fun leavingClearsTheSignInCountriesAndComingBackReloadsThem() {
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val component = app.generatedComponent() as AppComponent
        val database = component.database.get() as AppDatabase
        runBlocking {
            // The returned id is what links the country row to this category.
            val categoryId = database.getEntryDao().insertCategory(NameEntity(name = "Kuwait list", nameAr = "الكويت"))
            database.getFlagDao().insertCountries(
                listOf(CountryEntity(isoCode = "KW", nameEn = "Kuwait", nameAr = "الكويت", dialingCode = "965", categoryId = categoryId))
            )
        }
        val viewModel = CategoriesViewModel(CategoryRepository(app, component.remoteConfig.get() as LazyServiceHolder, database))

        ScreenNavAction(viewModel, 1).invoke()
        // Checked straight after invoke, so clearing happens without any looper work.
        assertTrue(viewModel.categories.value.data!!.categories!!.isEmpty())

        ScreenNavAction(viewModel, 0).invoke()
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (viewModel.categories.value !is ResourceSuccess && java.time.Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // first throws if no category has this name, which fails the test before the country
        // check.
        val kuwait = viewModel.categories.value.data!!.categories!!.first { it?.name == "Kuwait list" }!!
        assertEquals("965", kuwait.countries!!.single()!!.dialingCode)
    }
}
