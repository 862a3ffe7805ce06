package com.zendador.menoma3ay.screen.splash

import android.view.View
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class SplashActivityTest {
    @Test
    fun startShowsTheSplashLogo() {
        assertTrue(RuntimeEnvironment.getApplication() is AppController)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val logo = activity.findViewById<View>(R.id.actSplash_logoIv)!!
        println("First screen: splash logo shown = ${logo.isShown}")
        assertEquals(View.VISIBLE, logo.visibility)
    }
}
