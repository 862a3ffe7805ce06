/*
 * Robolectric tests that start MainActivity with a local CallerIdBackend and follow what a
 * signed-in person sees first. The first test checks the update prompt, the notification
 * permission request and the home pager's screens behind it, and then the analytics data the
 * backend receives. The second test answers the permission prompts the way Android would and
 * follows the chain from the home tile through the overlay setting to the call-screening role
 * request. The private nodes() helper flattens a window's Compose semantics tree into Node
 * records. Each test starts its own backend and stops it as its last step.
 */
package com.gartenia.callerid

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.callerid.ui.click
import app.callerid.ui.clickInWindows
import app.callerid.ui.reviveComposeDispatcher
import app.callerid.ui.signedInUser
import app.callerid.ui.waitFor
import app.di2.AppComponent
import app.ui.numbers.UserRepository
import app.ui.numbers.UserViewModel
import backend.CallerIdBackend
import com.google.android.play.core.appupdate.AppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheSplashThenTheHomePager() {
        val backend = CallerIdBackend().start()
        // The backend must be started and set before the activity is built, because the analytics
        // entry read at the end of the first test is recorded by this same backend.
        backend.useAsAppBackend()
        val app = RuntimeEnvironment.getApplication() as CallerIdApp
        // The user is saved through the app's own repository before the activity exists, so the
        // start finds a user already stored.
        UserViewModel((app.generatedComponent() as AppComponent).userRepository.get() as UserRepository).saveUser(signedInUser())
        // A non-null available version makes the update manager offer an update, which shows as a
        // dialog. It is set back to null once the dialog is up, so nothing later sees the offer
        // again.
        AppUpdateManager.availableVersionCode = 2
        reviveComposeDispatcher()
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the start's prompts and permission request can happen during this call.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog() != null }
        AppUpdateManager.availableVersionCode = null
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(prompt.nodes().any { it.text == activity.getString(R.string.update_title) })
        // While the update prompt is open, no node in the main window has a description ending in
        // "Screen", so the pager is not shown yet.
        assertTrue(activity.window.decorView.nodes().none { it.description.endsWith("Screen") })
        // At start, the notification permission is the only permission in the last request.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())

        // Node.click runs the nearest click action and then calls waitFor once, so the dismissal
        // has a chance to take effect before the next wait.
        prompt.nodes().first { it.text == activity.getString(R.string.update_later) }.click()
        waitFor { activity.window.decorView.nodes().any { it.description.endsWith("Screen") } }
        // The screens appear in the order nodes() walks the tree, which is pre-order over unmerged
        // semantics. The pager's five pages must therefore all be in the tree and in this order.
        assertEquals(listOf("HomeScreen", "GuideScreen", "BlockCallersScreen", "SecondNumberScreen", "SettingsScreen"),
            activity.window.decorView.nodes().map { it.description }.filter { it.endsWith("Screen") })
        // The analytics report arrives asynchronously after the pager shows, so the test waits for
        // it before reading its "p" field.
        waitFor { backend.analyseInfo["7"] != null }
        assertEquals("Android", backend.analyseInfo["7"]!!["p"])
        backend.stop()
    }

    @Test
    fun grantingCallerIdsPermissionsLeadsToTheCallScreeningRole() {
        val backend = CallerIdBackend().start()
        backend.useAsAppBackend()
        val activity = startApp(signedInUser())
        val shadow = shadowOf(activity)
        // The wait below compares lists, so the tile must request exactly these three permissions
        // in this order.
        val permissions = listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
        // Taps the disabled tile, taps the allow button in whichever window holds it, and then
        // waits until the pending request holds exactly these three permissions.
        fun askFromTheHomeTile() {
            activity.click(activity.getString(R.string.caller_id_disabled))
            clickInWindows(activity.getString(R.string.helpers_allow))
            waitFor { shadow.lastRequestedPermission?.requestedPermissions?.toList() == permissions }
        }
        // The person's answer to the system's prompt, delivered as Android delivers it (which ends the pending request).
        fun answer(result: Int) = shadow.lastRequestedPermission!!.let { request ->
            val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
            // Every requested permission gets the same result, and the request code is taken from
            // the pending request, so the activity's callback matches it to its own request.
            ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
        }

        // What the app started for a result since last asked (the system's permission prompts among them).
        fun started() = generateSequence { shadow.nextStartedActivityForResult }.toList()

        // The start's notification prompt is answered first: Android asks for one set of permissions at a time.
        waitFor { shadow.lastRequestedPermission != null }
        answer(PackageManager.PERMISSION_DENIED)
        // Refused: only the toast, no setting opened.
        askFromTheHomeTile()
        // The shadow application is not granted anything here, so both the dispatched result and
        // any permission check report a refusal.
        answer(PackageManager.PERMISSION_DENIED)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.caller_id_permission_toast_denied) }
        // started() drains the queue of started activities. This check therefore also empties it,
        // and the later calls see only what follows the grant.
        assertTrue(started().none { it.intent.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })

        // Granted: the overlay setting, then the call-screening role.
        askFromTheHomeTile()
        // Granting in the shadow application makes permission checks pass as well. The dispatched
        // result on its own only reaches the result callback.
        shadowOf(activity.application).grantPermissions(*permissions.toTypedArray())
        answer(PackageManager.PERMISSION_GRANTED)
        // single() requires exactly one overlay-setting start after the grant.
        val overlay = started().single { it.intent.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION }
        ShadowSettings.setCanDrawOverlays(true)
        // The settings screen returns RESULT_CANCELED, as it does on a device. Overlays are
        // already allowed at this point, and with that the role request follows even though the
        // result code is CANCELED.
        shadow.receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        // After the overlay result, exactly one more activity is started: the role request.
        val role = started().single()
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, role.intent.action)
        assertEquals(RoleManager.ROLE_CALL_SCREENING, role.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        // The role is marked as held before the result arrives, so the app finds it held when
        // handling RESULT_OK.
        shadowOf(activity.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        shadow.receiveResult(role.intent, Activity.RESULT_OK, null)
        // The tile's disabled text leaves the screen once every step is done.
        waitFor { activity.screenTexts().none { it == activity.getString(R.string.caller_id_disabled) } }
        backend.stop()
    }

    /**
     * Pairs a node's joined text and its content description with the click action of the node
     * itself or of its nearest clickable ancestor.
     */
    private class Node(val text: String, val description: String, val click: () -> Unit)

    /** The texts and descriptions a Compose window shows, each with its nearest click action. */
    private fun View.nodes(): List<Node> {
        /**
         * Depth-first over the view tree, the first RootForTest found in child order is used as
         * the Compose root.
         */
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val nodes = mutableListOf<Node>()
        fun walk(node: SemanticsNode, onClick: (() -> Unit)?) {
            // OnClick's action returns a Boolean; it is wrapped to return Unit. A node without its
            // own OnClick inherits the action passed down from its parent.
            val click = node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { action -> { action(); Unit } } ?: onClick
            nodes += Node(
                node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: "",
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: "",
                { click!!(); waitFor { true } }
            )
            node.children.forEach { walk(it, click) }
        }
        /**
         * A view with no Compose root inside it yields an empty list.
         */
        root(this)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode, null) }
        return nodes
    }
}
