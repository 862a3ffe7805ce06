/*
 * Drives the settings screen in a signed-in app session against a fake backend, checking profile
 * edits end to end. Each test opens settings and acts through the Compose semantics tree. It then
 * compares three places: the fake backend's stored records, the user data the app keeps in its
 * repository, and the texts on screen. The photo test feeds a picked image through Robolectric's
 * shadow activity and content resolver in place of a real gallery, then deletes the photo again.
 */
package app.settings

import app.callerid.ui.tap
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callerid.ui.click
import app.callerid.ui.signedInUser
import app.callerid.ui.type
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
import com.gartenia.callerid.semanticsNodes
import com.gartenia.callerid.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own fake backend.
     * The Before hook starts it before pointing the app at it, then seeds user 7 under the phone
     * number the assertions look up.
     */
    private val backend = CallerIdBackend()

    @Before
    fun startBackend() {
        backend.start()
        backend.useAsAppBackend()
        backend.addUser("+201000000007", 7, "key-7", "Sara")
    }

    @After
    fun stopBackend() = backend.stop()

    private fun openSettings(): Activity {
        val activity = startApp(signedInUser())
        activity.clickDescribed("SettingsScreen")
        activity.waitForText(activity.getString(R.string.logout))
        return activity
    }

    /**
     * Reads the user record the app itself holds, through its dependency graph, so assertions see
     * what reached the app's own store rather than only what the backend received; callers use
     * safe calls because it may be null.
     */
    private fun storedUser() =
        ((RuntimeEnvironment.getApplication() as CallerIdApp).generatedComponent() as AppComponent).userRepository.get().let {
            (it as UserRepository).getUserData()
        }

    /** Taps the pencil beside the profile header's picture (a clickable icon with no text of its own). */
    private fun Activity.clickEditPhoto() {
        // The header is the first node with a direct child whose text equals the seeded name
        // exactly. Its pencil is the first child that is clickable and has no content description,
        // so giving that icon a description, or placing another such child before it, changes
        // which node is tapped.
        val header = semanticsNodes().first { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Sara" } == true } }
        tap(header.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null })
        waitFor { true }
    }

    @Test
    fun savedNameReachesTheBackendAndTheSettingsPage() {
        val activity = openSettings()
        activity.click("Sara")
        activity.waitForText(activity.getString(R.string.edit_profile))
        activity.type("Sara Ali")
        activity.click(activity.getString(R.string.continue2))
        // The save completes asynchronously, so the test polls the locally stored name first; once
        // it matches, both the backend copy and the local copy are asserted.
        waitFor { storedUser()?.primary_name == "Sara Ali" }
        assertEquals("Sara Ali", backend.users.getValue("+201000000007")["primary_name"])
        assertEquals("Sara Ali", storedUser()?.primary_name)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        activity.waitForText("Sara Ali")
        assertTrue("Sara Ali" in activity.screenTexts())
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAsTheProfilePhotoAndDeleted() {
        val activity = openSettings()
        activity.clickEditPhoto()
        waitFor { activity.getString(R.string.select_from_gallery) in dialogTexts() }
        assertTrue(dialogTexts().containsAll(listOf(activity.getString(R.string.camera_take_photo), activity.getString(R.string.select_from_gallery))))
        clickInDialog(activity.getString(R.string.select_from_gallery))

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        val picked = Uri.parse("content://media/external/images/media/1")
        // A 40 by 30 PNG is registered under the picked content URI, so the app's read of that URI
        // returns these bytes; the picker result is then delivered as RESULT_OK carrying that URI.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(picked, png.toByteArray().inputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))

        waitFor { storedUser()?.profile_image_url != null }
        val uploaded = backend.profilePhotos.getValue("7")
        // Worked case: the 40×30 source must arrive at the backend as 30×30, a square matching the
        // shorter side.
        assertEquals(listOf(30, 30), BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).let { listOf(it.width, it.height) })
        assertEquals(backend.baseUrl + "user/photo/7", storedUser()?.profile_image_url)
        activity.clickEditPhoto()
        waitFor { activity.getString(R.string.delete_photo) in dialogTexts() }
        clickInDialog(activity.getString(R.string.delete_photo))
        // Deleting is checked through the stored user losing its photo URL, while the header must
        // still show the name and phone number afterwards.
        waitFor { storedUser()?.profile_image_url == null }

        assertTrue(activity.screenTexts().containsAll(listOf("Sara", "+201000000007")))
    }
}
