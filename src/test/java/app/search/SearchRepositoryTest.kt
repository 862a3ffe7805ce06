/*
 * Checks that SearchRepository.searchByNumber answers from the backend while it runs and from its
 * own stored result once it is stopped. The first call must succeed with the contact's primary
 * name. After backend.stop() the same query must still return the operator given to addContact,
 * which can only come from what the first call kept.
 */
package app.search

import app.di2.AppComponent
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.data.ResourceSuccess
import com.gartenia.callerid.model.search.SearchByNumberResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {
    @Test
    fun searchByNumberAsksTheBackendThenAnswersFromTheCache() = runBlocking {
        val backend = CallerIdBackend().start()
        backend.addContact("+201001234567", "EG", listOf("Mona Adel", "Mona"), "Vodafone")
        backend.useAsAppBackend()
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val repository = component.searchRepository.get() as SearchRepository

        val online = repository.searchByNumber(7, "+201001234567", "EG", "", "device-7", "")
        assertTrue(online is ResourceSuccess)
        assertEquals("Mona Adel", (online.data as SearchByNumberResponse).primary_name)

        // Stopping the backend between the two identical queries is what makes the second answer a
        // cached one; with the backend still up the test could not tell the two apart.
        backend.stop()
        val cached = repository.searchByNumber(7, "+201001234567", "EG", "", "device-7", "")
        assertEquals("Vodafone", (cached.data as SearchByNumberResponse).network_operator)
    }
}
