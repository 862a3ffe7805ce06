package app.callerid.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.clickText
import app.actions.freshComposeDispatcher
import app.actions.idleUntil
import app.actions.secondNumberViewModel
import app.actions.typeText
import app.actions.user7
import app.api.AesEncryptor
import app.api.ConfigRepository
import app.api.LazyServiceHolder
import app.billing.BillingProvider
import app.billing.ServicesRepository
import app.billing.SubscriptionViewModel
import app.call.VoiceViewModel
import app.di2.AppComponent
import app.secondnumber.SecondNumberViewModel
import app.repository.CategoriesViewModel
import app.repository.CategoryRepository
import app.ui.ImageUploads
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.model.login.Country
import com.gartenia.callerid.room.AppDatabase
import com.gartenia.callerid.screenTexts
import com.solvidor.voice.utils.ShadowMediaUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox, as PremiumScreenTest: the screens start their loads from their coroutines.
@Config(shadows = [ShadowMediaUtils::class], instrumentedPackages = ["com.solvidor.voice.utils", "app.callerid.ui"])
class SecondNumberScreensTest {
    private val backend = CallerIdBackend().start()
    private lateinit var activity: ComponentActivity
    private lateinit var nav: NavHostController
    private lateinit var user: UserViewModel
    private lateinit var voice: VoiceViewModel
    private val numbers: SecondNumberViewModel by lazy { secondNumberViewModel() }

    @After
    fun tearDown() = backend.stop()

    @Before
    fun setUp() {
        backend.useAsAppBackend()
        freshComposeDispatcher()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = activity.application as CallerIdApp
        user = UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).also { it.saveUser(user7) }
        voice = VoiceViewModel(app)
    }

    /** Shows [screen] as the route "Screen" (with the call log route beside it). */
    private fun show(screen: (Composer) -> Unit) {
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "Screen") {
                composable("Screen") { screen(currentComposer) }
                composable("ProfileCallLogScreen/{contactNumber}") { Text("calls of ${it.arguments?.getString("contactNumber")}") }
            }
        }
    }

    @Test
    fun expensesListTheTransactionsAndDeleteOne() {
        backend.addTransaction(7, 1, 50, "buy_points")
        backend.addTransaction(7, 2, 5, "sms")
        show { TransactionsScreen(0, PaddingValues(), nav, user, numbers, it) }
        idleUntil { "sms" in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("50", "buy_points", "5", "sms")))

        activity.clickText("Delete")
        idleUntil { "buy_points" !in activity.screenTexts() }

        assertEquals(listOf("Expenses", "5", "sms", "Delete"), activity.screenTexts())
    }

    @Test
    fun theCallLogShowsTheCallsOfTheContact() {
        backend.addCall(7, 3, 1, "+15551234", "inbound")
        backend.addCall(7, 3, 2, "+15559999", "outbound")
        show { ScreenUtils.CallsLogScreen(nav, PaddingValues(), numbers, user, "+15551234", it, 0) }
        idleUntil { "+15551234" in activity.screenTexts() }

        assertEquals(listOf("Calls", "+15551234", "inbound", "Delete"), activity.screenTexts())
    }

    @Test
    fun aConversationShowsItsMessagesAndSendsAReplyFromTheDefaultNumber() {
        backend.addMyNumber(7, 3, "+15550003", listOf("sms"))
        backend.addConversation(7, 3, 11, "+15551234", listOf("hello"))
        show { NumberDetailScreen(nav, PaddingValues(), numbers, user, "11", "Tom", "+15551234", voice, it, 0) }
        idleUntil { "hello" in activity.screenTexts() && numbers.pendingNumber.value != null }

        activity.typeText("see you")
        idleUntil { true }
        activity.clickText("Send")
        idleUntil { "see you" in activity.screenTexts() && backend.sentSms.isNotEmpty() }

        assertEquals(mapOf("number_id" to "3", "to" to "+15551234", "body" to "see you"), backend.sentSms.single())
        assertTrue(activity.screenTexts().containsAll(listOf("Tom", "hello", "see you")))
    }

    @Test
    fun aContactsProfileShowsItAndOpensItsCalls() {
        backend.addNumberContact(7, 5, "Tom", "Lee", "+15551234")
        show { ContactDetailsScreen(nav, PaddingValues(), 5, numbers, user, voice, emptyList(), null, null, it, 0) }
        idleUntil { "Tom Lee" in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("Tom Lee", "+15551234")))

        activity.clickText("Calls")
        idleUntil { "calls of +15551234" in activity.screenTexts() }

        assertEquals("ProfileCallLogScreen/{contactNumber}", nav.currentDestination!!.route)
    }

    @Test
    fun aQuickCallDialsTheTypedNumberFromTheDefaultNumber() {
        backend.addMyNumber(7, 3, "+15550003", listOf("calls"))
        user.saveUserCountry(Country("Egypt", "مصر", "EG", "20"))
        show { ContactActionScreen(nav, PaddingValues(), numbers, voice, user, 0, false, null, emptyList(), it, 0, 0) }
        idleUntil { "+15550003" in activity.screenTexts() }

        activity.typeText("01001234567")
        idleUntil { true }
        activity.clickText("Call")
        idleUntil { voice.phoneNumber.value != null }

        assertTrue(voice.phoneNumber.value!!.endsWith("1001234567"))
        assertEquals("EG", voice.countryCode.value)
    }

    @Test
    fun aNumberIsBlockedAndUnblocked() {
        show { ImageUploads.uploadScreen(0, PaddingValues(), nav, user, numbers, it) }
        idleUntil { numbers.paymentResult.value != null }

        activity.typeText("+15557777")
        idleUntil { true }
        activity.clickText("Block")
        idleUntil { "Unblock" in activity.screenTexts() }
        assertEquals("+15557777", backend.blockedNumbers["7"]!!.single()["number"])

        activity.clickText("Unblock")
        idleUntil { "Unblock" !in activity.screenTexts() }
        assertTrue(backend.blockedNumbers["7"]!!.isEmpty())
    }

    @Test
    fun numberSelectionListsTheCountrysNumbersThatStartAsAsked() {
        backend.addAvailableNumber(1, "US", "+12025550101")
        backend.addAvailableNumber(2, "US", "+13105550102")
        val app = activity.application
        val subscriptions = SubscriptionViewModel(BillingProvider(app), ServicesRepository(app, LazyServiceHolder(ConfigRepository()), AesEncryptor()))
        show { ImageUploads.uploadProfile(nav, PaddingValues(), numbers, user, subscriptions, "1202", "US", "United States", it, 0) }
        idleUntil { "+12025550101" in activity.screenTexts() }

        assertFalse("+13105550102" in activity.screenTexts())
        assertTrue(activity.screenTexts().containsAll(listOf("United States", "+12025550101", "Buy")))
    }

    @Test
    fun aNewContactIsSavedOnTheSecondNumber() {
        val component = (activity.application as CallerIdApp).generatedComponent() as AppComponent
        val categories = CategoriesViewModel(CategoryRepository(activity.application, component.remoteConfig.get() as LazyServiceHolder,
            component.database.get() as AppDatabase))
        show { SecondNumberContent(nav, PaddingValues(), categories, numbers, user, false, it, 0) }
        activity.typeText("Tom", 0)
        activity.typeText("Lee", 1)
        activity.typeText("+15551234", 2)
        idleUntil { true }
        activity.clickText("Save")
        idleUntil { numbers.settingsError.value != null }

        assertEquals("Contact created", numbers.settingsError.value)
        assertEquals("Tom Lee", runBlocking { numbers.repository.getContactInfo(7, 1, "key-7", "device-7", "en", "device-7") }.data!!.name)
    }
}
