/*
 * Drives incoming-call screening through MyCallScreeningService and the OverlayService it starts,
 * with a CallerIdBackend fake holding two contacts under country code 20 and a stored user. Each
 * test screens a call, checks that it was allowed, and builds the started overlay service by hand.
 * It then reads the Compose window the service adds, walking its semantics tree to find texts and
 * the clickable Close and Call nodes. Tests tap, drag, or change the SIM country and call state,
 * then check the card's contents, the dialled number, the card closing and the after-call service
 * start.
 */
package app.overlay

import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.tap
import app.callerid.ui.waitFor
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.telephony.TelephonyManager
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.CallerIdBackend
import calling.CallManager
import com.gartenia.callerid.androidServices.MyCallScreeningService
import com.gartenia.callerid.androidServices.OverlayService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import android.provider.CallLog
import com.gartenia.callerid.widgets.CallLogWidgetTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCallScreeningService
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class CallScreeningTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: CallerIdBackend

    @Before
    fun setUp() {
        // The overlay's Compose runs on the one main dispatcher of the JVM, which an earlier test may have left dead.
        reviveComposeDispatcher()
        // Reset because this shared flag may have been left set by another test.
        CallManager.inCall = false
        backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        // Contacts are stored as national digits with their country code held separately, while
        // screened calls arrive as full +20 numbers.
        backend.addContact("1001234567", "20", listOf("Samir Caller"))
        backend.addContact("1223334445", "20", listOf("Hala Nabil"))
        // The SIM country shapes the number the Call button dials; one test switches it to sa and
        // back.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("eg")
        // Stores the user as JSON in the app_prefs file, so the overlay's lookups have a user id,
        // key and device id to send.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("user_data",
            """{"user_id":7,"api_key":"key-7","device_id":"dev-7"}""").commit()
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Collects texts depth first, a node's own entries before its children's, from the unmerged
     * tree so nested labels stay separate.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Returns the first clickable node, parent before children, that has a direct child whose
     * content description contains Close; the icon carries the label while its parent takes the
     * click.
     */
    private fun closeButton(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }) node
        else node.children.firstNotNullOfOrNull { closeButton(it) }

    /**
     * Same search as closeButton, for a child described as Call.
     */
    private fun callButton(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Call") == true }) node
        else node.children.firstNotNullOfOrNull { callButton(it) }

    private fun screenIncomingCall(number: String = "+201001234567"): MyCallScreeningService {
        val service = Robolectric.setupService(MyCallScreeningService::class.java)
        service.onScreenCall(
            CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:$number"))
                .setCallDirection(Call.Details.DIRECTION_INCOMING).build()
        )
        // An empty Optional here makes get() throw, failing the test if the service never
        // responded to the call.
        val response = Shadow.extract<ShadowCallScreeningService>(service).lastRespondToCallInput.get().callResponse
        assertFalse(response.disallowCall)
        return service
    }

    @Test
    fun screenedIncomingCallShowsTheCallerCardWithTheBackendsNameUntilClosed() {
        screenIncomingCall()
        // The screening service asks for the overlay by starting a service whose intent carries
        // the caller's number.
        val started = shadowOf(app).nextStartedService
        assertEquals("+201001234567", started.getStringExtra("phone_number"))
        // Robolectric only records started services, so the test builds OverlayService from that
        // intent and runs onCreate and onStartCommand itself.
        val overlay = Robolectric.buildService(OverlayService::class.java, started).create().startCommand(0, 1).get()
        val views = Shadow.extract<ShadowWindowManagerImpl>(overlay.getSystemService(WindowManager::class.java)).views
        // The overlay's single window is a ComposeView whose first child exposes the semantics
        // owner used to read and tap the card.
        val root = ((views.single() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Polls for up to 30 seconds, idling the main looper between sleeps, because the name
        // arrives from the backend asynchronously.
        val end = java.time.Instant.now().plusSeconds(30)
        while ("Samir Caller" !in texts(root) && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(true, "Samir Caller" in texts(root))
        tap(closeButton(root)!!)
        // Close must stop the service itself.
        assertEquals(true, shadowOf(overlay).isStoppedBySelf)
        // The window is only removed once the main looper runs the pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, Shadow.extract<ShadowWindowManagerImpl>(overlay.getSystemService(WindowManager::class.java)).views.size)
    }

    /** Screens a call from [number], waits for [name] on its card and taps its Call: the number the dialer opens with. */
    private fun cardOfCallerDials(number: String, name: String): String {
        screenIncomingCall(number)
        val started = shadowOf(app).nextStartedService
        val overlay = Robolectric.buildService(OverlayService::class.java, started).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(overlay.getSystemService(WindowManager::class.java))
        val root = ((windows.views.single() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        waitFor { name in texts(root) && callButton(root) != null }
        tap(callButton(root)!!)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The card closes after the tap (the setting's default).
        waitFor { windows.views.isEmpty() }
        // Keeps only digits and the plus sign, so spaces or dashes in the tel: URI do not affect
        // the comparison.
        return dial.data!!.schemeSpecificPart.filter { it.isDigit() || it == '+' }
    }

    @Test
    fun callsFromTwoNumbersStoredInNationalFormShowTheirCallersAndTheCallButtonDialsThem() {
        // With an eg SIM, callers in +20 form are dialled back in national form with a leading 0.
        assertEquals("01001234567", cardOfCallerDials("+201001234567", "Samir Caller"))
        assertEquals("01223334445", cardOfCallerDials("+201223334445", "Hala Nabil"))
    }

    @Test
    fun callersFromACountryOtherThanTheSimsShowTheirNamesAndTheCallButtonDialsTheirCountry() {
        backend.addContact("501234567", "966", listOf("Omar Saudi"))
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setSimCountryIso("sa")
        // With the SIM in another country, the same caller is dialled in full international form,
        // and so is a +966 caller with an eg SIM.
        assertEquals("+201223334445", cardOfCallerDials("+201223334445", "Hala Nabil"))
        telephony.setSimCountryIso("eg")
        assertEquals("+966501234567", cardOfCallerDials("+966501234567", "Omar Saudi"))
    }

    @Test
    fun aCallerWhoCalledBeforeShowsTheirLastCallOnTheCard() {
        // The device's call log holds an earlier call from the same number, dialled in national form.
        CallLogWidgetTest.calls = listOf(arrayOf("01001234567", null, System.currentTimeMillis() - 3_600_000L, CallLog.Calls.INCOMING_TYPE, 30))
        // Registers the test call-log provider under CallLog's authority so call-log queries reach
        // that row; READ_CALL_LOG is granted so the query is allowed.
        Robolectric.setupContentProvider(CallLogWidgetTest.DeviceCallLog::class.java, CallLog.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        screenIncomingCall()
        val overlay = Robolectric.buildService(OverlayService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val views = Shadow.extract<ShadowWindowManagerImpl>(overlay.getSystemService(WindowManager::class.java)).views
        val root = ((views.single() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        waitFor { "Samir Caller" in texts(root) && texts(root).any { it.startsWith("Last call ") } }
    }

    @Test
    fun endOfTheScreenedCallStartsTheAfterCallCard() {
        // The phone state permission lets the app follow the call state; ringing followed by idle
        // stands for a call that has ended.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        screenIncomingCall()
        // Clears the overlay start left by screening, so the next started service is the
        // after-call one.
        shadowOf(app).clearStartedServices()
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idle()
        val afterCall = shadowOf(app).nextStartedService
        assertEquals("+201001234567", afterCall.getStringExtra("phone_number"))
        assertEquals(true, afterCall.getBooleanExtra("with_contact_actions", false))
    }

    /** Presses at ([x], [y]) on [view], moves by ([dx], [dy]) in three steps and lets go, as a finger's drag does. */
    private fun drag(view: android.view.View, x: Float, y: Float, dx: Float, dy: Float) {
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, step: Int, px: Float, py: Float) {
            // Every event shares one down time, and each step comes 16 ms after the previous one,
            // so the events read as a single gesture.
            val event = android.view.MotionEvent.obtain(start, start + step * 16L, action, px, py, 0)
            view.dispatchTouchEvent(event)
            // Recycled after dispatch because obtain hands out pooled events.
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0, x, y)
        for (step in 1..3) send(android.view.MotionEvent.ACTION_MOVE, step, x + dx * step / 3, y + dy * step / 3)
        send(android.view.MotionEvent.ACTION_UP, 4, x + dx, y + dy)
    }

    @Test
    fun theCallerCardMovesWithASidewaysDragAndALongDragDownClosesIt() {
        screenIncomingCall()
        val overlay = Robolectric.buildService(OverlayService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(overlay.getSystemService(WindowManager::class.java))
        val view = windows.views.single() as ComposeView
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        waitFor { "Samir Caller" in texts(root) }
        // Nothing lays out the overlay window here, so the test measures it exactly 320 wide and
        // at most 470 high and lays it out before touching it.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        waitFor { true }
        // The card's position lives in its window's layout params, so x and y are read before and
        // after each drag.
        val params = view.layoutParams as WindowManager.LayoutParams
        val x = params.x
        val y = params.y

        // A 90 pixel sideways drag from near the top must change x only and keep the card open.
        drag(view, view.width / 2f, 10f, 90f, 0f)
        waitFor { params.x > x }
        assertEquals(y, params.y)
        assertFalse(shadowOf(overlay).isStoppedBySelf)

        // A 300 pixel drag down must close the card, and y still grows because the window follows
        // the finger until it closes.
        drag(view, view.width / 2f, 10f, 0f, 300f)
        waitFor { shadowOf(overlay).isStoppedBySelf }
        assertEquals(true, params.y > y)
    }
}
