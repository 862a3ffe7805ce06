/*
 * Robolectric tests that render the app's home-screen widgets through placeWidget and read their
 * texts. DeviceCallLog serves the device call log under CallLog.AUTHORITY from the rows in the
 * companion's calls list, so each test sets calls before registering the provider. Only the lookup
 * test starts a backend. tearDown stops it when one was started.
 */
package com.gartenia.callerid.widgets

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import app.callerid.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import backend.CallerIdBackend

@RunWith(RobolectricTestRunner::class)
class CallLogWidgetTest {
    /**
     * query ignores the uri, projection, selection and sort order, and returns every row of calls
     * in list order. The write methods change nothing.
     */
    class DeviceCallLog : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           args: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("number", "name", "date", "type", "duration")).apply { calls.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * The list is static so that the provider instance Robolectric creates reads what the test
         * set.
         */
        var calls: List<Array<Any?>> = emptyList()
    }

    private val app = RuntimeEnvironment.getApplication()
    private var backend: CallerIdBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    @Test
    fun showsTheDeviceCallLog() {
        // The duration of 42 appears in the widget as a time line ending " (42 seconds)".
        calls = listOf(arrayOf("+201001234567", "Mona", 1_700_000_000_000L, CallLog.Calls.INCOMING_TYPE, 42))
        Robolectric.setupContentProvider(DeviceCallLog::class.java, CallLog.AUTHORITY)
        val widget = placeWidget(CallLogWidgetReceiver::class.java)
        waitFor { "Mona" in texts(widget()) }
        val shown = texts(widget())
        assertTrue(shown.toString(), "Call log history" in shown)
        // The named caller's second line: the number in national form and its country; then the call's time and length.
        assertTrue(shown.toString(), "010 01234567" in shown && "Egypt" in shown)
        assertTrue(shown.toString(), shown.any { it.endsWith(" (42 seconds)") })
    }

    @Test
    fun showsTheNameLookedUpForANumberInNationalForm() {
        backend = CallerIdBackend().start().apply {
            useAsAppBackend()
            addContact("1112223334", "20", listOf("Karim Lookup"))
        }
        // With the SIM country set, the local number 01112223334 is read in national form. The
        // lookup and the tap both use +201112223334, which matches the contact the backend was
        // given under country code 20.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("eg")
        // commit() writes synchronously, so the stored user is in place before the widget is
        // placed.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("user_data",
            """{"user_id":7,"api_key":"key-7","device_id":"dev-7"}""").commit()
        // The first row has no name and the later date. Its name can only come from the backend
        // lookup, while the named row keeps the name the log already holds.
        calls = listOf(
            arrayOf("01112223334", null, 1_700_000_100_000L, CallLog.Calls.MISSED_TYPE, 0),
            arrayOf("+201001234567", "Mona", 1_700_000_000_000L, CallLog.Calls.INCOMING_TYPE, 42))
        Robolectric.setupContentProvider(DeviceCallLog::class.java, CallLog.AUTHORITY)

        val widget = placeWidget(CallLogWidgetReceiver::class.java)
        waitFor { "Karim Lookup" in texts(widget()) }
        val shown = texts(widget())
        assertTrue(shown.toString(), "011 12223334" in shown && "Mona" in shown && "010 01234567" in shown)

        // Tapping the looked-up name starts ACTION_PROCESS_TEXT carrying the number in
        // international form.
        tapText(widget()!!, "Karim Lookup")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_PROCESS_TEXT, opened.action)
        assertEquals("+201112223334", opened.getStringExtra(Intent.EXTRA_PROCESS_TEXT))

        // The row's WhatsApp icon opens a chat with that caller.
        fun whatsApp(view: View): View? = when {
            view.contentDescription == "whatsapp" -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { whatsApp(view.getChildAt(it)) }
            else -> null
        }
        var icon = whatsApp(widget()!!)
        // The icon itself may not take clicks, so the loop climbs to the first ancestor with a
        // click listener, as tapText does.
        while (icon != null && !icon.hasOnClickListeners()) icon = icon.parent as? View
        icon!!.performClick()
        // The opened link carries the number's digits without the leading plus.
        assertEquals("https://wa.me/201112223334", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun showsCallerIdBar() {
        // No backend and no call log are set here, so the bar's label alone is expected.
        val meno = placeWidget(MenoWidgetReceiver::class.java)
        waitFor { "Caller ID" in texts(meno()) }
    }

    @Test
    fun showsSearchBar() {
        val search = placeWidget(SearchWidgetReceiver::class.java)
        waitFor { "Search by number" in texts(search()) }
    }
}
