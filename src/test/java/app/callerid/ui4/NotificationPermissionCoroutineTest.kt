/*
 * Runs NotificationPermissionCoroutine twice, first without and then with POST_NOTIFICATIONS
 * granted. It checks that the coroutine asks through the launcher only while the permission is
 * missing, and calls the granted callback once the permission is held. The permission is granted
 * between the two runs through Robolectric's shadow of the application.
 */
package app.callerid.ui4

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionCoroutineTest {
    @Test
    fun notificationsAreAskedForUnlessAlreadyAllowed() {
        val context = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<String>()
        // Records every requested permission name instead of showing a dialog; its contract is the
        // real RequestPermission contract.
        val launcher = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) { asked.add(input) }
            override fun unregister() {}
            override val contract: ActivityResultContract<String, *> = ActivityResultContracts.RequestPermission()
        }
        var granted = 0
        val onGranted = cc.a_2 { granted++ }
        val done = Continuation<Any?>(EmptyCoroutineContext) {}

        NotificationPermissionCoroutine(context, onGranted, launcher, null).invoke(GlobalScope, done)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked)
        // The first run asks once and does not call the granted callback.
        assertEquals(0, granted)

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationPermissionCoroutine(context, onGranted, launcher, null).invoke(GlobalScope, done)
        // The second run finds the permission already held and calls the callback once.
        assertEquals(1, granted)
    }
}
