package com.zendador.menoma3ay.screen

import android.content.Intent
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.home.HomeActivity
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class DummyActivityTest {
    @Test
    fun selectedNumberOpensHomeSearchWithItsNationalNumber() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.saveLanguageGroups(LanguageGroups())
        preferences.setShowIntro(false)
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, "+966501234567")
        val activity = Robolectric.buildActivity(DummyActivity::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("0501234567", next.getStringExtra(HomeActivity.TEXT_PROCESS_EXTRA))
    }
}
