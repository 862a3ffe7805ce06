/*
 * A Robolectric test passes ScreeningService.onScreenCall a call whose handle is an international
 * number and checks two outcomes. The number must reach ContactCardService's listener as national
 * digits plus a dialling code, and the response sent to the screening framework must not block the
 * call. Internet is marked available and the service's static isRunning and listener are set
 * before screening.
 */
package com.zendador.menoma3ay.application.services.callerId

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.telecom.Call
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.services.ContactCardService
import com.zendador.menoma3ay.application.services.LookupListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCallScreeningService
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class ScreeningServiceTest {
    @After
    fun tearDown() {
        // isRunning and listener are static and outlive the test, so they are cleared for the next
        // one.
        ContactCardService.isRunning = false
        ContactCardService.listener = null
    }

    @Test
    fun screenedCallIsAllowedAndLookedUpOnTheContactCard() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val found = mutableListOf<Pair<String, String>>()
        ContactCardService.isRunning = true
        ContactCardService.listener = LookupListener { number, code -> found.add(number to code) }

        // The handle tel:%2B966501234567 decodes to +966501234567, and it is expected to arrive as
        // 0501234567 with code 966, a leading 0 in place of the code.
        val details = Call.Details(0, "call", Uri.parse("tel:%2B966501234567"), 0, null, 0, null, 0, 0,
            null, 0L, null, 0, null, null, null, 0L, null, 0, 0, null)
        val service = Robolectric.buildService(ScreeningService::class.java).create().get()
        service.onScreenCall(details)

        assertEquals(listOf("0501234567" to "966"), found)
        // lastRespondToCallInput records the last respondToCall made by the service, and
        // disallowCall false means the call goes through.
        assertFalse(Shadow.extract<ShadowCallScreeningService>(service).lastRespondToCallInput.get().callResponse.disallowCall)
    }
}
