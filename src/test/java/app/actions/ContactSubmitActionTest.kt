/*
 * Uses Robolectric to check that submitting a picked contact fills the voice model with the
 * contact's number, that number's region and the user id as text. It also checks that the picked
 * contact is cleared afterwards.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import app.call.VoiceViewModel
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.model.secondnumber.ContactInfo
import com.gartenia.callerid.model.secondnumber.Number
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactSubmitActionTest {
    @Test
    fun aContactIsCalledFromTheSecondNumberInTheRegionOfItsNumber() {
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        // The repository comes from the application's generated component rather than being built
        // by hand.
        val userRepository = (app.generatedComponent() as AppComponent).userRepository.get() as UserRepository
        val voice = VoiceViewModel(app)
        val contact = mutableStateOf<Any?>(ContactInfo(1, "1", "Tom", "Tom", null, "201001234567", null))
        val number = Number(3, null, "+15550003", "US", listOf("calls"), null, null, 1, 0, null, null, null, null)

        ContactSubmitAction(contact, null, Country("Kuwait", "الكويت", "KW", "965"), voice, mutableStateOf(number),
            UserViewModel(userRepository), mutableStateOf(user7)).invoke()
        // The voice model is filled in the background, so the test waits for its phone number
        // before asserting.
        idleUntil { voice.phoneNumber.value != null }

        assertEquals("201001234567", voice.phoneNumber.value)
        // The region comes from the contact's own number, not from the Kuwait country passed in
        // nor from the second number's US region.
        assertEquals("EG", voice.countryCode.value)
        assertEquals("7", voice.userId.value)
        assertNull(contact.value)
    }
}
