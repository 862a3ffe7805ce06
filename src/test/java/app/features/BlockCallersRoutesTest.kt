/*
 * Drives the block-callers page of the running app against a local CallerIdBackend, then checks
 * what the call-screening service decides for incoming numbers. The app is pointed at the backend
 * before each test, and the backend is stopped after it. Numbers typed on the page show back in
 * international form. screenIncomingCall builds an incoming call, hands it to
 * MyCallScreeningService and reads the response Robolectric recorded, so blocking in the UI is
 * proven by its effect on screening.
 */
package app.features

import android.net.Uri
import android.telecom.Call
import android.telecom.CallScreeningService
import app.callerid.ui.click
import app.callerid.ui.signedInUser
import app.callerid.ui.type
import app.callerid.ui.waitForText
import app.callerid.ui.waitFor
import backend.CallerIdBackend
import com.gartenia.callerid.R
import com.gartenia.callerid.androidServices.MyCallScreeningService
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.selectedPage
import com.gartenia.callerid.startApp
import com.gartenia.callerid.startAppAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCallScreeningService

@RunWith(RobolectricTestRunner::class)
class BlockCallersRoutesTest {
    /**
     * JUnit creates a new instance for each test, so each test starts its own backend here and
     * stops it in stop().
     */
    private val backend = CallerIdBackend().start()

    @Before
    fun serve() = backend.useAsAppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun blockCallersScreenOpensThePagerOnItsPage() {
        // startAppAt opens the app on a named route. The pager must then settle on the page of
        // that name.
        val activity = startAppAt(signedInUser(), "BlockCallersScreen")
        waitFor { activity.selectedPage() == "BlockCallersScreen" }
        assertEquals("BlockCallersScreen", activity.selectedPage())
    }

    @Test
    fun blockCallersSwipeScreenOpensThePagerOnItsPage() {
        // The Swipe route has its own name but lands on the same pager page, BlockCallersScreen.
        val activity = startAppAt(signedInUser(), "BlockCallersScreenSwipe")
        waitFor { activity.selectedPage() == "BlockCallersScreen" }
        assertEquals("BlockCallersScreen", activity.selectedPage())
    }

    @Test
    fun blockPageKeepsTheNumbersAndAScreenedCallFromOneIsRefused() {
        val activity = startApp(signedInUser())
        activity.clickDescribed("BlockCallersScreen")
        activity.waitForText(activity.getString(R.string.block_number_title))
        val block = activity.getString(R.string.block_number_button)

        // An empty number is refused.
        activity.click(block)
        activity.waitForText(activity.getString(R.string.block_number_empty))

        // Typed with spaces, the number is listed without them: +20 100 123 4567 shows as
        // +201001234567.
        activity.type("+20 100 123 4567")
        activity.click(block)
        activity.waitForText("+201001234567")
        activity.type("+201009999999")
        activity.click(block)
        activity.waitForText("+201009999999")
        // Both entries stay listed after the second block, so adding does not replace the earlier
        // number.
        assertTrue(activity.screenTexts().containsAll(listOf("+201001234567", "+201009999999")))

        // The list is in number order: the first delete removes +201001234567.
        activity.click(activity.getString(R.string.helpers_delete))
        waitFor { "+201001234567" !in activity.screenTexts() }
        assertTrue("+201009999999" in activity.screenTexts())

        // After the delete, only +201009999999 remains blocked. Screening refuses its call and
        // lets the deleted number through.
        assertTrue(screenIncomingCall("+201009999999").disallowCall)
        assertFalse(screenIncomingCall("+201001234567").disallowCall)
    }

    @Test
    fun numbersTypedInNationalFormRefuseTheirCallsInInternationalForm() {
        val activity = startApp(signedInUser())
        activity.clickDescribed("BlockCallersScreen")
        val block = activity.getString(R.string.block_number_button)
        activity.waitForText(block)

        // The user's country (Egypt, from their account) reads the national numbers.
        activity.type("01007777777")
        activity.click(block)
        activity.waitForText("+201007777777")
        activity.type("0122 333 4445")
        activity.click(block)
        activity.waitForText("+201223334445")

        assertTrue(screenIncomingCall("+201007777777").disallowCall)
        assertTrue(screenIncomingCall("+201223334445").disallowCall)
        assertFalse(screenIncomingCall("+201009999999").disallowCall)
    }

    private fun screenIncomingCall(number: String): CallScreeningService.CallResponse {
        // Each call sets up its own service instance. The handle's tel: URI carries the number in
        // the international form the page listed.
        val service = Robolectric.setupService(MyCallScreeningService::class.java)
        service.onScreenCall(
            CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:$number"))
                .setCallDirection(Call.Details.DIRECTION_INCOMING).build()
        )
        // The shadow records the last response the service gave, and disallowCall on it is true
        // when the call is refused.
        return Shadow.extract<ShadowCallScreeningService>(service).lastRespondToCallInput.get().callResponse
    }
}
