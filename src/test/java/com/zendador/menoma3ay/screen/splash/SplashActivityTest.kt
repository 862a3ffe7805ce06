/*
 * Robolectric tests of SplashActivity under AppController. The first two tests check that the logo
 * shows and that ApiConfig.baseUrl comes from a string resource, and that after two seconds of
 * looper time a new user is sent to LanguagesActivity. The third test walks the whole first run:
 * picking Arabic, the restart in Arabic, continuing to AcceptTermsActivity, and a later splash
 * that applies the stored locale. Each screen is built from the previous activity's
 * nextStartedActivity intent. FirebaseRemoteConfig's "app_api_url_pro" is served the local
 * backend's address for that test, and the value is reset in @After.
 */
package com.zendador.menoma3ay.screen.splash

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callerid.ui.waitFor
import backend.MenoM3ayBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.AcceptTermsActivity
import com.zendador.menoma3ay.utils.LocaleUtils
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.screen.languages.view.LanguagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zendador.menoma3ay.showsInWindow
import org.junit.After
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
    @Config(qualifiers = "w320dp-h470dp")
    fun startShowsTheSplashLogo() {
        assertTrue(RuntimeEnvironment.getApplication() is AppController)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        val logo = activity.findViewById<android.widget.ImageView>(R.id.actSplash_logoIv)!!
        assertTrue(showsInWindow(logo) && logo.drawable != null)
        // The base URL is the resource value with "/api/" appended.
        assertEquals(activity.getString(R.string.menoma3ay_api_url) + "/api/", ApiConfig.baseUrl)
    }

    @Test
    fun afterTheLogoANewUserPicksALanguage() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        // This advances the looper clock by two seconds, so callbacks posted with delays up to
        // that point run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LanguagesActivity::class.java.name, next.component!!.className)
    }

    /**
     * Declared below the first tests, but it still runs for every test, because JUnit builds a new
     * instance for each one.
     */
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() {
        backend.stop()
        // The served value for this key is set back to null, so the next test does not inherit the
        // backend's address.
        FirebaseRemoteConfig.getInstance().serve("app_api_url_pro", null)
    }

    /** The row of [list] that shows [name]. */
    private fun row(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.recyclLanguage_tvlangName)?.text?.toString() == name }

    /**
     * Walks up from child's parent through each View ancestor and is true only if parent is among
     * them. The walk stops at the first parent that is not a View.
     */
    private fun holds(parent: View, child: View): Boolean =
        generateSequence(child.parent as? View) { it.parent as? View }.any { it === parent }

    @Test
    fun aNewUserPicksArabicByTappingItsRowAndProceeds() {
        backend.addLanguage("ar", "Arabic", "العربية", true)
        backend.addLanguage("en", "English", "English", true)
        backend.addLanguage("fr", "French", "Français", false)
        FirebaseRemoteConfig.getInstance().serve("app_api_url_pro", backend.baseUrl.removeSuffix("/api/"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        // Lets the splash delay pass so it starts its next activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible().get()
        val list = languages.findViewById<RecyclerView>(R.id.actLanguages_rvLangs)!!
        // This waitFor is the imported one from app.callerid.ui, not a local helper.
        waitFor { list.isShown && row(list, "Arabic") != null }

        // The row is tapped where its language shows: the container the code listens on holds the name.
        val arabic = row(list, "Arabic")!!
        // content_layout is the view whose click is tested. The next line checks that it encloses
        // the language name.
        val container = arabic.findViewById<ViewGroup>(R.id.content_layout)!!
        assertTrue(holds(container, arabic.findViewById<View>(R.id.recyclLanguage_tvlangName)!!))
        assertTrue(container.isShown)
        container.performClick()
        assertTrue(languages.isFinishing)
        assertEquals("ar", LocaleUtils.getPreferredLocale(languages).language)

        // The screen comes back in Arabic, with the choice checked; Continue leads to the terms.
        val again = Robolectric.buildActivity(LanguagesActivity::class.java, shadowOf(languages).nextStartedActivity).setup().visible().get()
        assertEquals("ar", LocaleUtils.getLocale(again).language)
        val list2 = again.findViewById<RecyclerView>(R.id.actLanguages_rvLangs)!!
        waitFor { list2.isShown && row(list2, "Arabic") != null }
        // The check mark of the chosen row must be visible.
        assertEquals(View.VISIBLE, row(list2, "Arabic")!!.findViewById<View>(R.id.recyclLanguage_ivCheck)!!.visibility)
        val proceed = again.findViewById<View>(R.id.actLanguages_cardProceed)!!
        val word = again.findViewById<TextView>(R.id.tvNext)!!
        // The Continue card must be shown and must contain the non-empty tvNext label.
        assertTrue(holds(proceed, word) && word.text.isNotEmpty() && proceed.isShown)
        proceed.performClick()
        assertEquals(AcceptTermsActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // The next start applies the stored language.
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A fresh splash, not made visible, already uses the stored "ar".
        assertEquals("ar", LocaleUtils.getLocale(later).language)
    }
}
