/*
 * Exercises SettingsFragment against a local MenoM3ayBackend. The tests cover the notification
 * switch, the birthdate in the edit-profile dialog, logging out through the logout dialog on a
 * small screen, and sending a spam report from the contact dialog. Some tests host the fragment in
 * a bare themed activity with a saved user. Others sign in through signInByPhone, which steps from
 * LoginActivity through PhoneNumberActivity and OtpActivity and hands the OTP result back to the
 * login screen. Waits poll backend or preference state while the main looper runs, so work posted
 * from requests can finish.
 */
package com.zendador.menoma3ay.screen.settings.view

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import android.provider.Settings
import android.view.View
import android.widget.EditText
import app.callerid.ui.waitFor
import com.google.firebase.auth.PhoneAuthProvider
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.screen.login.view.LoginActivity
import com.zendador.menoma3ay.screen.otp.OtpActivity
import com.zendador.menoma3ay.screen.otp.PhoneNumberActivity
import org.robolectric.RuntimeEnvironment
import com.zendador.menoma3ay.showsInWindow
import com.zendador.menoma3ay.tapShown
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
    /**
     * JUnit makes one instance per test, so each test starts its own backend, and stop ends it.
     */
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
        // The saved preference starts on, so the switch is expected to be checked when the
        // fragment shows.
        prefs.setNotificationsEnabled(true)
        ApiConfig.baseUrl = backend.baseUrl

        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val switch = fragment.requireView().findViewById<SwitchCompat>(R.id.fragSetting_notifyS)!!
        assertTrue(switch.isChecked)
        assertEquals("Sara", fragment.requireView().findViewById<TextView>(R.id.fragSetting_nameTv)!!.text.toString())

        // Restoring the saved "on" state sends it once; the user's change is sent after that request has reached the backend.
        val deadline = java.time.Instant.now().plusSeconds(30)
        // One deadline covers both waits below, so together they take at most thirty seconds.
        while (backend.notificationsOn["7"] != true && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Setting isChecked fires the switch's change listener, as a user toggle would.
        switch.isChecked = false
        // Right after the change the preference still reads true; it must flip only once the
        // backend has taken the request.
        assertTrue(prefs.isNotificationsEnabled)
        while (prefs.isNotificationsEnabled && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertFalse(prefs.isNotificationsEnabled)
        // The backend's record ends false as well, so the app and the backend agree.
        assertEquals(false, backend.notificationsOn["7"])
    }

    /** Signs in by phone on the login screen (number, SMS code), as a person does. */
    private fun signInByPhone(localNumber: String): LoginActivity {
        // ANDROID_ID is fixed to a known value for the whole sign-in.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.actSelectCountry_loginBtn)!!.performClick()
        // generateSequence stops at the first null. If no intent with request code 999 was
        // started, first throws NoSuchElementException.
        val forResult = generateSequence { shadowOf(login).nextStartedActivityForResult }.first { it.requestCode == 999 }
        val phone = Robolectric.buildActivity(PhoneNumberActivity::class.java, forResult.intent).setup().get()
        phone.findViewById<EditText>(R.id.etPhoneNumber)!!.setText(localNumber)
        phone.findViewById<View>(R.id.btnContinue)!!.performClick()
        val next = shadowOf(phone).nextStartedActivity
        val otp = Robolectric.buildActivity(OtpActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        // The code is read back from PhoneAuthProvider.lastCodeSentTo for the number OtpActivity
        // received, so no fixed code is assumed.
        otp.findViewById<EditText>(R.id.otpView)!!.setText(PhoneAuthProvider.lastCodeSentTo(next.getStringExtra(OtpActivity.EXTRA_PHONE_NUMBER)))
        ShadowLooper.idleMainLooper()
        // The OTP screen's result is handed to the login screen by hand, with the original request
        // intent, as the system would deliver it.
        shadowOf(login).receiveResult(forResult.intent, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        waitFor { AppPreferences(login).isLoggedIn() }
        return login
    }

    @Test
    @Config(application = AppController::class)
    fun editingNameAndPictureOpensOnTheAccountsBirthdate() {
        // The phone user exists before sign-in, with the name and a birthdate of 1990-3-5 stored
        // on the backend.
        backend.addPhoneUser("+966501234567", "7", "key-7")
        backend.setName("7", "Sara")
        backend.setProfile("7", "sara@example.com", "1990-3-5", "F")
        ApiConfig.baseUrl = backend.baseUrl
        val activity = signInByPhone("0501234567")

        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(R.id.fragSetting_writingIv)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog edit image") as EditImageProfileDialog
        val date = dialog.requireView().findViewById<android.widget.DatePicker>(R.id.dlgEditImageProfile_dateDp)!!
        waitFor { date.year == 1990 }
        // DatePicker months count from 0, so the stored month 3 appears as 2, while year 1990 and
        // day 5 stay as stored.
        assertEquals(listOf(1990, 2, 5), listOf(date.year, date.month, date.dayOfMonth))
    }

    @Test
    @Config(application = AppController::class)
    fun aNewAccountsEditingOpensWithTheAccountsDefaults() {
        ApiConfig.baseUrl = backend.baseUrl
        // No addPhoneUser is made for this number before signing in, so the backend has no profile
        // for it.
        val activity = signInByPhone("0507654321")

        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(R.id.fragSetting_writingIv)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog edit image") as EditImageProfileDialog
        assertTrue(dialog.isAdded)
        // For an account with no stored birthdate, the picker is expected to open on the year
        // 2000.
        assertEquals(2000, dialog.requireView().findViewById<android.widget.DatePicker>(R.id.dlgEditImageProfile_dateDp)!!.year)
    }

    @Test
    @Config(application = AppController::class, qualifiers = "w320dp-h470dp")
    fun onASmallScreenAPhoneUserLogsOutThroughTheLogoutDialogsButton() {
        backend.addPhoneUser("+966501234567", "7", "key-7")
        ApiConfig.baseUrl = backend.baseUrl
        signInByPhone("0501234567")
        // Home is built after sign-in and made visible, so its views are attached and get real
        // sizes.
        val home = Robolectric.buildActivity(com.zendador.menoma3ay.screen.home.HomeActivity::class.java).setup().visible().get()
        tapShown(home.window.decorView, R.id.menu_settings)
        // Looks again on each call for the single visible SettingsFragment.
        fun shown() = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().singleOrNull { it.isVisible }
        waitFor { shown() != null }
        val settings = shown()!!
        // A person scrolls the settings down to the logout entry.
        val logout = settings.requireView().findViewById<View>(R.id.fragSetting_logoutTv)!!
        // Asks the scrolling parents to bring the whole logout entry into view at once; true
        // requests an immediate, unanimated scroll.
        logout.requestRectangleOnScreen(android.graphics.Rect(0, 0, logout.width, logout.height), true)
        tapShown(settings.requireView(), R.id.fragSetting_logoutTv)
        // The logout dialog is looked up in the fragment's child manager, not in the activity's.
        fun dialog() = settings.childFragmentManager.findFragmentByTag("dialog logout")?.view
        waitFor { dialog()?.isShown == true }
        val window = dialog()!!
        // The title and the cancel button must both be within the dialog's window on this 320 by
        // 470 dp screen.
        for (id in listOf(R.id.dlgLogout_titleTv, R.id.dlgLogout_cancelBtn)) assertTrue(showsInWindow(window.findViewById<View>(id)!!))
        // The whole question shows, on one line.
        val question = window.findViewById<TextView>(R.id.dlgLogout_descriptionTv)!!
        assertEquals("Log out of your account?", question.text.toString())
        assertEquals(1, question.lineCount)
        // A visible height equal to the full height means no part of the question is clipped.
        assertEquals(question.height, android.graphics.Rect().also { question.getGlobalVisibleRect(it) }.height())
        // Clears the intents started so far, so the next one read is the one the logout button
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tapShown(window, R.id.dlgLogout_logoutBtn)
        // The logged-in flag must already be off right after the tap, with no wait.
        assertFalse(AppPreferences(home).isLoggedIn())
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aProblemReportedAsSpamIsSentWithItsType() {
        backend.addUser("7", "key-7")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val cm = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is given the internet capability, so connectivity checks in the app
        // see a connected device.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppPreferences(activity).saveUser(LoginResponse().apply {
            userId = "7"; apiKey = "key-7"; name = "Sara"; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        ApiConfig.baseUrl = backend.baseUrl
        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<View>(R.id.fragSetting_contactUsTv)!!.performClick()
        // Finds a child fragment by tag, or, for report, any ReportProblemDialog whatever its tag.
        // It returns the fragment's view only while that view is shown.
        fun shown(tag: String) = fragment.childFragmentManager.fragments
            .firstOrNull { it.tag == tag || (tag == "report" && it is ReportProblemDialog) }?.view?.takeIf { it.isShown }
        waitFor { shown("dialog contact us") != null }
        val contact = shown("dialog contact us")!!
        contact.findViewById<View>(R.id.dlgContact_moreIv)!!.performClick()
        waitFor { shown("report") != null }
        val spam = shown("report")!!.findViewById<View>(R.id.dlgReport_spamCv)!!
        // The spam card's label must read the app's spam string.
        assertEquals(activity.getString(R.string.spam), spam.findViewById<TextView>(R.id.spamTV)!!.text.toString())
        spam.performClick()
        val type = contact.findViewById<TextView>(R.id.dlgContact_somethingTv)!!
        // After the tap, the contact dialog's type line must come to read the same spam string.
        waitFor { type.text.toString() == activity.getString(R.string.spam) }
        assertTrue(type.isShown)
        contact.findViewById<EditText>(R.id.dlgContact_feedbackEt)!!.setText("Calls from this number are spam")
        contact.findViewById<View>(R.id.dlgContact_sendBtn)!!.apply { assertTrue(isShown) }.performClick()
        waitFor { backend.feedback.isNotEmpty() }
        // Exactly one report must arrive, with type 2, the value this test expects for spam.
        assertEquals(2, backend.feedback.single().get("type").asInt)
        // startsWith allows text appended after the typed message.
        assertTrue(backend.feedback.single().get("message").asString.startsWith("Calls from this number are spam"))
    }
}
