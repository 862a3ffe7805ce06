/*
 * Runs HelpCenterLoadCoroutine.load directly against a local backend seeded with one help category
 * holding a single item. The repository is built by hand with a config holder and encryptor, so
 * the request reaches the backend the test points at. Afterwards the view model must hold exactly
 * that category and report loading as false.
 */
package app.helpcenter

import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import backend.CallerIdBackend
import com.gartenia.callerid.model.helpCenter.HelpAndSupportCategoryResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HelpCenterLoadCoroutineTest {
    @Test
    fun loadFillsTheHelpCategories() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.addHelpCategory("Calls", listOf("Block a caller" to "block"))
        backend.useAsAppBackend()
        val viewModel = HelpCenterViewModel(
            HelpCenterRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )

        HelpCenterLoadCoroutine(viewModel, 7, "key-7", "en", "EG").load()
        // load has returned by now, so the backend can stop before the asserts read the view
        // model.
        backend.stop()

        val category = (viewModel.dataLiveData.value as List<*>).single() as HelpAndSupportCategoryResponse
        assertEquals("block", category.items!!.single().action)
        assertFalse(viewModel.loadingLiveData.value!!)
    }
}
