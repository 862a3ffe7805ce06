/*
 * Checks the leave-account flow from settings against a fake backend: choosing a reason,
 * confirming in a dialog, then landing on the phone-number sign-in with an account-deleted notice
 * while the app's stored user is cleared. A restart afterwards must show the sign-in without that
 * notice. A second test opens the goodbye screen directly by its route name.
 */
package app.settings

import app.callerid.ui.click
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.callerid.ui.waitForText
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import backend.CallerIdBackend
import com.gartenia.callerid.CallerIdApp
import com.gartenia.callerid.R
import com.gartenia.callerid.clickDescribed
import com.gartenia.callerid.clickInDialog
import com.gartenia.callerid.dialogTexts
import com.gartenia.callerid.screenTexts
import com.gartenia.callerid.startApp
import com.gartenia.callerid.startAppAt
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LeaveAccountTest {
    private val backend = CallerIdBackend()

    @Before
    fun startBackend() {
        backend.start()
        backend.useAsAppBackend()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun leavingEndsTheSessionAndOpensTheSignInToldTheAccountIsDeleted() {
        // The copied username is the key later looked up in the backend's issued JWTs, so the flow
        // is expected to have requested a token for that username.
        val activity = startApp(signedInUser().copy(solvidor_username = "sara7"))
        activity.clickDescribed("SettingsScreen")
        activity.waitForText(activity.getString(R.string.logout))
        // The delete-account string is clicked twice: first the settings row, then the button on
        // the reason page that opens the confirmation dialog.
        activity.click(activity.getString(R.string.delete_account))
        activity.waitForText(activity.getString(R.string.why_do_you_want_to_go))
        activity.click(activity.getString(R.string.using_another_app))
        activity.click(activity.getString(R.string.delete_account))
        waitFor { dialogTexts().isNotEmpty() }
        assertTrue(dialogTexts().containsAll(listOf(activity.getString(R.string.account_will_be_deleted), activity.getString(R.string.contact_us_message))))
        clickInDialog(activity.getString(R.string.confirm))
        activity.waitForText(activity.getString(R.string.select_phone_number))
        assertTrue(activity.screenTexts().containsAll(listOf(activity.getString(R.string.account_deleted_message), activity.getString(R.string.select_phone_number))))
        assertTrue(backend.issuedJwts.containsKey("sara7"))
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        val users = (app.generatedComponent() as AppComponent).userRepository.get() as UserRepository
        // The local user is cleared asynchronously, so it is polled before this activity is
        // finished and a fresh one is started with no signed-in user.
        waitFor { users.getUserData() == null }
        activity.finish()
        val restarted = startApp(null)
        restarted.waitForText(restarted.getString(R.string.select_phone_number))
        assertTrue(restarted.screenTexts().contains(restarted.getString(R.string.select_phone_number)))
        // The notice belongs to the leave flow, not to the signed-out state, so a plain start with
        // no user must not show it.
        assertFalse(restarted.screenTexts().contains(restarted.getString(R.string.account_deleted_message)))
    }

    @Test
    fun theGoodbyeScreenLeadsToTheSignIn() {
        val activity = startAppAt(signedInUser(), "WeAreSorryForYouToGoneScreen")
        activity.waitForText(activity.getString(R.string.account_deleted_message))
        activity.click(activity.getString(android.R.string.ok))
        activity.waitForText(activity.getString(R.string.select_phone_number))
        assertTrue(activity.screenTexts().contains(activity.getString(R.string.select_phone_number)))
    }
}
