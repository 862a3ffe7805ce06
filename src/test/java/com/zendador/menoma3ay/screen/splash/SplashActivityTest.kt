package com.zendador.menoma3ay.screen.splash

import android.view.View
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.screen.languages.view.LanguagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class SplashActivityTest {
    @Test
    fun startShowsTheSplashLogo() {
        assertTrue(RuntimeEnvironment.getApplication() is AppController)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val logo = activity.findViewById<View>(R.id.actSplash_logoIv)!!
        println("First screen: splash logo shown = ${logo.isShown}, API at ${ApiConfig.baseUrl}")
        assertEquals(View.VISIBLE, logo.visibility)
        assertEquals(activity.getString(R.string.menoma3ay_api_url) + "/api/", ApiConfig.baseUrl)
    }

    @Test
    fun afterTheLogoANewUserPicksALanguage() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LanguagesActivity::class.java.name, next.component!!.className)
    }
}
