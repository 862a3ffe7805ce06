package com.zendador.menoma3ay.application.services

import android.app.Notification
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import android.service.notification.StatusBarNotification
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.cache.db.BoxStoreHolder
import com.zendador.menoma3ay.application.cache.db.ContactFromWidget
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class,
    instrumentedPackages = ["com.zendador.menoma3ay.application.services.NotificationService"])
class NotificationServiceTest {
    @After
    fun tearDown() {
        ContactCardService.isRunning = false
        ContactCardService.listener = null
    }

    @Test
    fun incomingCallNotificationsNumberGoesToTheContactCard() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val found = mutableListOf<Pair<String, String>>()
        ContactCardService.isRunning = true
        ContactCardService.listener = LookupListener { number, code -> found.add(number to code) }

        val call = Notification.Builder(app, "calls").setContentTitle("00966501234567").build()
        val posted = StatusBarNotification("com.android.incallui", "com.android.incallui", 1, null, 1000, 0,
            call, Process.myUserHandle(), null, System.currentTimeMillis())
        Robolectric.buildService(NotificationService::class.java).create().get().onNotificationPosted(posted)

        assertEquals(listOf("0501234567" to "966"), found)
    }

    /**
     * WhatsApp message notifications: each new number is kept in the ObjectBox cache and goes to the
     * card once; a number already cached is not looked up again until its entry is over twelve hours
     * old, when it goes (NotificationService is instrumented so that its clock is Robolectric's and
     * can be moved on). ObjectBox's native library is served for x86_64 Linux only, so elsewhere the
     * store can't open and the listener's own catch ends the handling without a card.
     */
    @Test
    fun whatsAppNumbersAreCachedAndShownOnceEveryTwelveHours() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val found = mutableListOf<Pair<String, String>>()
        ContactCardService.isRunning = true
        ContactCardService.listener = LookupListener { number, code -> found.add(number to code) }
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        fun message(title: String) = StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 1000, 0,
            Notification.Builder(app, "messages").setContentTitle(title).build(), Process.myUserHandle(), null, System.currentTimeMillis())

        listOf("00966501234567", "00966559876543", "00966501234567").forEach { service.onNotificationPosted(message(it)) }
        ShadowSystemClock.advanceBy(Duration.ofHours(13))
        service.onNotificationPosted(message("00966501234567"))

        val nativeLibraryServed = System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch") in setOf("amd64", "x86_64")
        if (nativeLibraryServed) {
            assertEquals(listOf("0501234567" to "966", "0559876543" to "966", "0501234567" to "966"), found)
            val cached = BoxStoreHolder.getBoxStore().boxFor(ContactFromWidget::class.java).all.map { it.phone }
            // The later message found both entries stale: they went, and the number was cached anew.
            assertEquals(listOf("00966501234567"), cached)
        } else {
            assertTrue(found.isEmpty())
        }
    }
}
