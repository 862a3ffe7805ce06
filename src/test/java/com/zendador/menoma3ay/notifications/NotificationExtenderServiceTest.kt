/*
 * Robolectric tests push a payload in the form the OneSignal library uses through the app's
 * NotificationExtenderService and check two outcomes that depend on HomeActivity.isStarted. When
 * the flag is true, an in-app dialog shows the message, and its OK button opens the push's
 * store_url. When the flag is false, a system notification is posted with the app name as its
 * title, the message as its text, and auto-cancel set.
 */
package com.zendador.menoma3ay.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.screen.home.HomeActivity
import com.zendador.menoma3ay.screen.splash.SplashActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class NotificationExtenderServiceTest {
    @After
    fun tearDown() {
        // isStarted is a static flag, so it is reset here to keep one test's value out of the
        // next.
        HomeActivity.isStarted = false
    }

    // OneSignal hands a push to the extender as its JobIntentService work, on a worker thread.
    private fun deliverPush(id: String, body: String) {
        // custom is JSON serialised to a string inside json_payload. It carries the push id and an
        // objectData holding a tag and the store_url the dialog opens.
        val custom = JSONObject().put("i", id).put("a", JSONObject().put("objectData", JSONObject().put("tag", 5).put("store_url", "https://example.org/offer")))
        val work = Intent().putExtra("json_payload", JSONObject().put("alert", body).put("custom", custom.toString()).toString())
        val service = Robolectric.buildService(NotificationExtenderService::class.java).create().get()
        // onHandleWork is declared on the library's base class, so it is found there by reflection
        // and made accessible.
        val onHandleWork = com.onesignal.NotificationExtenderService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        onHandleWork.isAccessible = true
        // The work runs on a worker thread that the test joins, and the main looper is then idled
        // so that anything posted back to the UI thread runs.
        thread { onHandleWork.invoke(service, work) }.join()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pushWhileHomeRunsShowsTheInAppDialog() {
        // A splash activity is set up first, so the dialog has a foreground screen, and the link
        // start is later read from that activity's shadow.
        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        HomeActivity.isStarted = true
        deliverPush("n-1", "Your offer is ready")
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("Your offer is ready", dialog.findViewById<TextView>(R.id.dlgNotificationTvMessage)!!.text.toString())
        dialog.findViewById<android.view.View>(R.id.dlgNotificationcardOk)!!.performClick()
        assertEquals("https://example.org/offer", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun pushInTheBackgroundPostsTheAppsNotification() {
        deliverPush("n-2", "Someone searched for you")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also proves that exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Someone searched for you", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // FLAG_AUTO_CANCEL set means tapping the notification removes it.
        assertTrue(posted.flags and Notification.FLAG_AUTO_CANCEL != 0)
    }
}
