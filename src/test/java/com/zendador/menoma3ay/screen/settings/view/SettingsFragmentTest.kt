package com.zendador.menoma3ay.screen.settings.view

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun notificationSwitchIsSavedOnlyOnceTheBackendTookIt() {
        backend.addUser("7", "key-7")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val prefs = AppPreferences(activity)
        prefs.saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; name = "Sara"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        prefs.setNotificationsEnabled(true)
        ApiConfig.baseUrl = backend.baseUrl

        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val switch = fragment.requireView().findViewById<SwitchCompat>(R.id.fragSetting_notifyS)!!
        assertTrue(switch.isChecked)
        assertEquals("Sara", fragment.requireView().findViewById<TextView>(R.id.fragSetting_nameTv)!!.text.toString())

        switch.isChecked = false
        assertTrue(prefs.isNotificationsEnabled)
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (prefs.isNotificationsEnabled && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertFalse(prefs.isNotificationsEnabled)
        assertEquals(false, backend.notificationsOn["7"])
    }
}
