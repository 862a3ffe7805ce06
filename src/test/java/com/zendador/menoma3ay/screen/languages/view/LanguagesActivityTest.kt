/*
 * Starts LanguagesActivity under AppController against a local MenoM3ayBackend, with
 * ApiConfig.baseUrl pointed at it, and waits until the language list fills. In one case the server
 * is reachable at once. In the other, the URL first names a closed port; the test waits for
 * NoInternetConnectionDialog, repoints the URL and taps the retry card, so the retry must read
 * baseUrl afresh. Both cases expect four rows from the three languages.
 */
package com.zendador.menoma3ay.screen.languages.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callerid.ui.waitFor
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class LanguagesActivityTest {
    /**
     * A fresh backend starts with each test instance, and stop() shuts it down after every test.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun languagePickerListsTheServersLanguages() {
        backend.addLanguage("ar", "Arabic", "العربية", true)
        backend.addLanguage("en", "English", "English", true)
        backend.addLanguage("fr", "French", "Français", false)
        ApiConfig.baseUrl = backend.baseUrl

        val intent = Intent(RuntimeEnvironment.getApplication(), LanguagesActivity::class.java).putExtra("ResetLocale", true)
        val activity = Robolectric.buildActivity(LanguagesActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.actLanguages_rvLangs)!!
        waitFor { list.adapter!!.itemCount > 0 }
        // Suggested (ar, en) then all (ar, en, fr), less the third combined entry.
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun aPickerThatCannotReachTheServerOffersTryAgainWhichListsTheLanguages() {
        backend.addLanguage("ar", "Arabic", "العربية", true)
        backend.addLanguage("en", "English", "English", true)
        backend.addLanguage("fr", "French", "Français", false)
        // ServerSocket(0) binds a free local port and use{} closes it at once, so the URL names a
        // port with nothing listening and requests fail to connect.
        ApiConfig.baseUrl = java.net.ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/api/" }

        val intent = Intent(RuntimeEnvironment.getApplication(), LanguagesActivity::class.java).putExtra("ResetLocale", true)
        val activity = Robolectric.buildActivity(LanguagesActivity::class.java, intent).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is NoInternetConnectionDialog } }

        // The URL is repointed only after the dialog is up, so the retry is the request that
        // succeeds.
        ApiConfig.baseUrl = backend.baseUrl
        val dialog = activity.supportFragmentManager.fragments.first { it is NoInternetConnectionDialog }
        // dlgLoginCardLogin is the card that holds Try again, as NoInternetConnectionDialogTest
        // checks.
        dialog.requireView().findViewById<View>(R.id.dlgLoginCardLogin)!!.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.actLanguages_rvLangs)!!
        waitFor { list.adapter!!.itemCount > 0 }
        assertEquals(4, list.adapter!!.itemCount)
    }
}
