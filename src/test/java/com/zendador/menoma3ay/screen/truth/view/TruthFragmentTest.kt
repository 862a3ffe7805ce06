/*
 * Robolectric tests of the Truth inbox against a local backend. In the first test user 7 sends a
 * message to a Saudi phone number through NewMessageFragment. The test then signs in as user 8,
 * who owns that number, and expects one item in TruthFragment's list. In the second test a guest
 * opens the Truth tab of HomeActivity, sees the empty inbox text, taps it and gets the
 * "loginRequiredDialog". Each asynchronous step is awaited with waitFor.
 */
package com.zendador.menoma3ay.screen.truth.view

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import backend.MenoM3ayBackend
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker
import com.zendador.menoma3ay.R
import com.zendador.menoma3ay.application.AppController
import com.zendador.menoma3ay.screen.home.HomeActivity
import com.zendador.menoma3ay.application.config.ApiConfig
import com.zendador.menoma3ay.application.data.local.AppPreferences
import com.zendador.menoma3ay.screen.login.model.LoginResponse
import com.zendador.menoma3ay.screen.newMessage.view.NewMessageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TruthFragmentTest {
    private val backend = MenoM3ayBackend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Polls every 20 ms for up to 30 seconds while running main-looper callbacks. It returns
     * silently on timeout, so the next assertion fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = java.time.Instant.now().plusSeconds(30)
        while (!done() && java.time.Instant.now().isBefore(deadline)) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Stores a session whose apiKey follows the "key-<id>" pattern that the backend users are
     * registered with. For example, id "7" gives "key-7" and token "token-7".
     */
    private fun signIn(activity: AppCompatActivity, id: String) = AppPreferences(activity).saveUser(LoginResponse().apply {
        userId = id; apiKey = "key-$id"; token = "token-$id"; expiryDate = System.currentTimeMillis() + 3_600_000
    })

    @Test
    fun aSentTruthMessageReachesTheRecipientsInbox() {
        backend.addUser("7", "key-7")
        // Registers user 8 under the full international number that the message should reach.
        backend.addPhoneUser("+966501234567", "8", "key-8")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        ApiConfig.baseUrl = backend.baseUrl
        signIn(activity, "7")

        val compose = NewMessageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, compose).commitNow()
        val view = compose.requireView()
        // The test expects Saudi Arabia plus the local "0501234567" to reach +966501234567, user
        // 8's number.
        view.findViewById<CountryCodePicker>(R.id.fragNewMessageCcp)!!.setCountryForNameCode("SA")
        view.findViewById<AppCompatEditText>(R.id.fragNewMessageEtPhoneNumber)!!.setText("0501234567")
        val message = view.findViewById<AppCompatEditText>(R.id.fragNewMessageEtMessage)!!
        message.setText("You are kind")
        view.findViewById<android.view.View>(R.id.fragNewMessageCpbSend)!!.performClick()
        // A cleared message field marks the send as finished.
        waitFor { message.text.isNullOrEmpty() }

        // Replaces the stored user, so the inbox loads user 8's messages.
        signIn(activity, "8")
        activity.supportFragmentManager.beginTransaction().remove(compose).commitNow()
        val inbox = TruthFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, inbox).commitNow()
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.appRecycle_recycleRv)!!
        waitFor { list.adapter!!.itemCount > 0 }
        // Exactly one message, the one sent above.
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** A guest opens the Truth tab, sees the empty inbox with its words, taps it and is asked to sign in. */
    @Test
    @Config(application = AppController::class)
    fun aGuestTappingTheEmptyInboxIsAskedToSignIn() {
        backend.addUser("9", "key-9")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.saveUser(LoginResponse().apply {
            // Guest session with an empty token, saved before HomeActivity is built.
            userId = "9"; apiKey = "key-9"; token = ""; expiryDate = System.currentTimeMillis() + 3_600_000
        })
        // The user is marked both logged in and a guest.
        prefs.setLoggedIn(true)
        prefs.setGuest(true)
        ApiConfig.baseUrl = backend.baseUrl
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()

        activity.findViewById<android.view.View>(R.id.menu_truth)!!.performClick()
        // Null unless exactly one TruthFragment is visible.
        fun inbox() = activity.supportFragmentManager.fragments.filterIsInstance<TruthFragment>().singleOrNull { it.isVisible }?.view
        // Null while the empty-inbox layout is hidden, so waitFor keeps polling.
        fun empty() = inbox()?.findViewById<android.view.View>(R.id.appRecycle_layNoItem)?.takeIf { it.isShown }
        waitFor { empty() != null }
        val words = empty()!!.findViewById<android.widget.TextView>(R.id.appRecycle_noContentDescTv)!!
        assertEquals(activity.getString(R.string.empty_inbox_desc_geust), words.text.toString())
        // A positive height shows the text was actually laid out, not just set.
        assertTrue(words.isShown && words.height > 0)
        empty()!!.performClick()
        // The tag identifies the sign-in dialog.
        waitFor { activity.supportFragmentManager.findFragmentByTag("loginRequiredDialog")?.isVisible == true }
        assertEquals(true, activity.supportFragmentManager.findFragmentByTag("loginRequiredDialog")?.isVisible)
    }
}
