/*
 * Checks that ContactLookupCoroutine finds the entry whose number matches the typed number in a
 * given contact list and writes it to the matched state. The body runs in runBlocking, so the call
 * may suspend and has completed when the assertion runs. The quick-contacts slot holds an empty
 * list and the user state is null. The match therefore has to come from the one-entry list passed
 * last.
 */
package app.callerid.contacts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.di2.AppComponent
import app.search.SearchRepository
import app.search.SearchViewModel
import app.secondnumber.SecondNumberRepository
import app.secondnumber.SecondNumberViewModel
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.secondnumber.ContactInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UserResponse
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ContactLookupCoroutineTest {
    @Test
    fun aTypedNumberIsMatchedAgainstTheContacts() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent
        val numbers = SecondNumberViewModel(
            SecondNumberRepository(RuntimeEnvironment.getApplication(), LazyServiceHolder(ConfigRepository()), AesEncryptor())
        )
        val mona = ContactInfo(3, "3", "Mona Adel", "Mona", "Adel", "201001234567", "")
        // Ref.ObjectRef gives the callee a mutable slot it can replace, and here it starts with an
        // empty list.
        val quickContacts = Ref.ObjectRef<MutableState<List<ContactInfo?>?>>().apply { element = mutableStateOf(emptyList()) }
        val matched = mutableStateOf<ContactInfo?>(null)

        // The number argument and the query state both hold 201001234567, the same digits as the
        // one stored contact.
        ContactLookupCoroutine(
            numbers, mutableStateOf<UserResponse?>(null), false, UserViewModel(component.userRepository.get() as UserRepository),
            quickContacts, SearchViewModel(component.searchRepository.get() as SearchRepository), "201001234567", 9, matched,
            mutableStateOf("201001234567"), mutableStateOf(listOf(mona))
        )

        assertEquals("Mona Adel", matched.value!!.name)
    }
}
