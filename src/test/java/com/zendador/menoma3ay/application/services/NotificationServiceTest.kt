package com.zendador.menoma3ay.application.services

import android.app.Notification
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import android.service.notification.StatusBarNotification
import com.zendador.menoma3ay.application.AppController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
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
}
