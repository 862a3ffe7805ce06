/*
 * Robolectric tests drive the caller card from end to end against a local MenoM3ayBackend. Each
 * test seeds users and contacts on the backend, saves an unexpired user in AppPreferences and
 * points ApiConfig.baseUrl at the backend, all before calling AppController.updateContactCard. The
 * test then takes the service start that Robolectric recorded, builds and runs ContactCardService
 * itself, idles the main looper and reads the one view the service added to the shadowed window
 * manager. Lookups answer from the backend asynchronously, so tests wait for a field to fill
 * before they assert.
 */
package com.zendador.menoma3ay.application

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.application.services.ContactCardService
import com.zendador.menoma3ay.screen.search.view.MoreInfoActivity
import com.zendador.menoma3ay.notifications.DeviceTokenHolder
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import android.content.Intent
import com.zendador.menoma3ay.application.services.callerId.CallerIdHelper
import app.callerid.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class AppControllerTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun startMakesTheCardChannelAndKeepsThisDevicesToken() {
        // The application is the AppController named in @Config, and Robolectric has already run
        // its start-up, so these checks only look at what that start-up left behind.
        val app = RuntimeEnvironment.getApplication() as AppController
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("notification_channel_id"))
        // The token must be non-empty and equal to the value AppPreferences saved, so an empty
        // token stored on both sides does not pass.
        assertTrue(DeviceTokenHolder.token.isNotEmpty())
        assertEquals(DeviceTokenHolder.token, AppPreferences(app).deviceToken)
    }

    @Test
    fun contactCardLooksTheNumberUpAndShowsTheName() {
        val app = RuntimeEnvironment.getApplication() as AppController
        backend.addUser("7", "key-7")
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali", network = "STC"))
        AppPreferences(app).saveUser(LoginResponse().apply {
            // The expiry is 3,600,000 ms, one hour after now, so the saved session stays unexpired
            // for the whole test.
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        // baseUrl is global, so each test points it at its own backend's port before any lookup is
        // started.
        ApiConfig.baseUrl = backend.baseUrl

        // The lookup gets the local number 0501234567 and the code 966, and the card is later
        // expected to show 501234567, without the leading 0.
        app.updateContactCard(true, "0501234567", "966")
        // Robolectric only records startService; nextStartedService takes that intent off the list
        // so the test can run the service itself.
        val start = shadowOf(app).nextStartedService
        assertEquals(ContactCardService::class.java.name, start.component!!.className)
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start.
        val service = Robolectric.buildService(ContactCardService::class.java, start).create().startCommand(0, 1).get()
        // Moving the main looper 300 ms ahead runs messages the service posted for that span
        // before the window manager is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)

        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // The shadow keeps the views added through addView, and single() fails if the service
        // added no card or more than one.
        val card = windows.views.single()
        val network = card.findViewById<TextView>(R.id.tvNetwork)!!
        val deadline = java.time.Instant.now().plusSeconds(30)
        // The network text fills only after the backend answers. The loop idles the looper and
        // sleeps 20 ms until text appears or 30 seconds pass, and on timeout the assertion below
        // fails on the empty text.
        while (network.text.isEmpty() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("STC", network.text.toString())
        assertEquals("501234567", card.findViewById<TextView>(R.id.phone_number)!!.text.toString())
        assertEquals(View.VISIBLE, card.visibility)
    }

    /**
     * Runs the same start, idle and read steps as the first lookup test and returns the single
     * card view. It must follow updateContactCard, or there is no recorded start and the component
     * access fails.
     */
    private fun cardFor(app: AppController): View {
        val start = shadowOf(app).nextStartedService
        assertEquals(ContactCardService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(ContactCardService::class.java, start).create().startCommand(0, 1).get()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        return windows.views.single()
    }

    @Test
    fun callOnTheCardOpensTheDialerOnTheNumber() {
        val app = RuntimeEnvironment.getApplication() as AppController
        backend.addUser("7", "key-7")
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali", network = "STC"))
        // A second contact is seeded and the second number is asked for, so the expected network
        // proves the lookup matched the number asked and not just the first contact.
        backend.addContact(MenoM3ayBackend.Contact("c2", "0551112222", "sa", "Omar Saleh", network = "Mobily"))
        AppPreferences(app).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        ApiConfig.baseUrl = backend.baseUrl

        app.updateContactCard(true, "0551112222", "966")
        val card = cardFor(app)
        val network = card.findViewById<TextView>(R.id.tvNetwork)!!
        waitFor { network.text.isNotEmpty() }
        assertEquals("Mobily", network.text.toString())
        // The click is made on the card view itself, which lives in the service's window and not
        // in any activity.
        card.findViewById<View>(R.id.btnCall)!!.performClick()

        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the national digits are checked at the end of the URI, so either a local or an
        // international form passes.
        assertTrue(dial.data.toString().endsWith("551112222"))
        // Masking the flags checks that FLAG_ACTIVITY_NEW_TASK is set, which Android requires when
        // an activity is started from a non-activity context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** A copied number of a contact with two names shows its card; tapping the name opens its names. */
    private fun moreNamesFromTheCard(app: AppController): MoreInfoActivity {
        backend.addUser("7", "key-7")
        // names and nameCounts are given as parallel lists of equal length, and the contact has
        // two names.
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali", names = listOf("Ahmed Ali", "Abu Fahd"),
            nameCounts = listOf(3, 1), network = "STC"))
        AppPreferences(app).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        ApiConfig.baseUrl = backend.baseUrl
        app.updateContactCard(true, "0501234567", "966")
        val card = cardFor(app)
        val network = card.findViewById<TextView>(R.id.tvNetwork)!!
        waitFor { network.text.isNotEmpty() }
        // Tapping the name starts an activity on the application. Building MoreInfoActivity from
        // that recorded intent and making it visible lets its list lay out rows.
        card.findViewById<View>(R.id.name)!!.performClick()
        return Robolectric.buildActivity(MoreInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    /**
     * Reads only the rows the RecyclerView has laid out as children, so the result is what is on
     * screen, not the adapter's full count.
     */
    private fun shownNames(more: MoreInfoActivity): List<String> {
        val names = more.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgContactMoreName_nameRv)!!
        return (0 until names.childCount).map { names.getChildAt(it).findViewById<TextView>(R.id.rowItemMoreName_nameTv)!!.text.toString() }
    }

    @Test
    fun callFromTheCardsMoreNamesDialsTheNumberInItsCountry() {
        val app = RuntimeEnvironment.getApplication() as AppController
        // CALL_PHONE is granted before the card opens, so the call path runs with the permission
        // already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val more = moreNamesFromTheCard(app)
        val names = more.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgContactMoreName_nameRv)!!
        waitFor { names.childCount == 2 }
        // The row is picked by its text rather than its position, because the order of the two
        // names is not fixed by the test.
        val row = (0 until names.childCount).map { names.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.rowItemMoreName_nameTv)!!.text.toString() == "Abu Fahd" }
        row.findViewById<View>(R.id.rowItemMoreName_rootView)!!.performClick()
        waitFor { more.supportFragmentManager.findFragmentByTag("contact Info dialog")?.view != null }
        val info = more.supportFragmentManager.findFragmentByTag("contact Info dialog")!!.requireView()
        val call = info.findViewById<View>(R.id.layCall)!!
        val word = info.findViewById<TextView>(R.id.dlgContactInfo_callTv)!!
        // The call label must have text and be a direct child of layCall, so the tapped area
        // carries a visible word.
        assertTrue(word.text.isNotEmpty() && word.parent === call)
        call.performClick()
        // The tap's debounce is lifted by a message on the main looper, as on a device.
        ShadowLooper.idleMainLooper()

        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The contact was stored as 0501234567 under sa and looked up with 966, and the dial URI
        // is +966 followed by the national digits without the leading 0.
        assertEquals("tel:+966501234567", dial.data.toString())
    }

    @Test
    fun aContactsNamesTranslateIntoThePickedLanguage() {
        val app = RuntimeEnvironment.getApplication() as AppController
        // Only the second name has a translation, so after the switch one shown name changes and
        // the other stays.
        backend.addTranslation("Abu Fahd", "fr", "Père de Fahd")
        val more = moreNamesFromTheCard(app)
        waitFor { shownNames(more).size == 2 }
        more.findViewById<View>(R.id.dlgContactMoreName_translateFab)!!.performClick()
        waitFor { more.supportFragmentManager.findFragmentByTag("translate dialog")?.view != null }
        val dialog = more.supportFragmentManager.findFragmentByTag("translate dialog")!!
        val languages = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dlgTranslate_languageRv)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = languages.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        // The row at position 2 of the language list is bound and clicked directly, and the
        // assertion below relies on that row being the language the backend keys as fr.
        adapter.createViewHolder(languages, 0).also { adapter.bindViewHolder(it, 2) }.itemView.performClick()

        // A name with a translation shows it; one without stays as it was.
        waitFor { shownNames(more).toSet() == setOf("Ahmed Ali", "Père de Fahd") }
    }

    @Test
    fun pastTheSearchLimitTheCardOffersTheServiceInsteadOfTheName() {
        val app = RuntimeEnvironment.getApplication() as AppController
        backend.addUser("7", "key-7")
        // A service offer is seeded so the over-limit card has something to offer in place of the
        // name.
        backend.addService("1", "premium_month", "1 month", "شهر", "10")
        backend.addContact(MenoM3ayBackend.Contact("c1", "0501234567", "sa", "Ahmed Ali", network = "STC"))
        // A limit of 0 puts the very first lookup over the limit, and the error text repeats that
        // 0.
        backend.searchLimit = 0
        AppPreferences(app).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        ApiConfig.baseUrl = backend.baseUrl

        app.updateContactCard(true, "0501234567", "966")
        val card = cardFor(app)
        val error = card.findViewById<TextView>(R.id.text_error_message)!!
        waitFor { error.text.isNotEmpty() }
        assertEquals("You used your 0 searches", error.text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.name)!!.visibility)
    }

    @Test
    fun aCardLookupWithAnEndedSessionRestartsTheApp() {
        val app = RuntimeEnvironment.getApplication() as AppController
        backend.addUser("7", "key-7")
        AppPreferences(app).saveUser(LoginResponse().apply {
            // The saved key differs from key-7, the key the backend holds for user 7, so the
            // lookup is made with a key that does not match.
            userId = "7"; apiKey = "old-key"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        ApiConfig.baseUrl = backend.baseUrl

        app.updateContactCard(true, "0501234567", "966")
        cardFor(app)
        // peekNextStartedActivity leaves the start on the list, so nextStartedActivity below still
        // returns it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(com.zendador.menoma3ay.screen.splash.SplashActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCardServiceStartedWithoutANumberShowsNoCard() {
        val app = RuntimeEnvironment.getApplication() as AppController
        AppPreferences(app).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        // The card service is started through CallerIdHelper with no number, and neither the
        // backend nor the base URL is set up.
        CallerIdHelper.start(app)
        val start = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(ContactCardService::class.java, start).create().startCommand(0, 1).get()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // none { it.isShown } passes both when no view was added and when a card view exists but
        // is hidden.
        assertTrue(windows.views.none { it.isShown })
    }
}
