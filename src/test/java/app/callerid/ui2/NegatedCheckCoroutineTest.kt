/*
 * Checks that NegatedCheckCoroutine sets the contacts prompt flag to the opposite of holding
 * READ_CONTACTS: true before the permission is granted, false after. Each run is called directly
 * and its effect is asserted at once, without idling the looper.
 */
package app.callerid.ui2

import android.Manifest
import androidx.compose.runtime.mutableStateOf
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
class NegatedCheckCoroutineTest {
    @Test
    fun theContactsPermissionPromptShowsOnlyWithoutThePermission() {
        val context = RuntimeEnvironment.getApplication()
        val askForContacts = mutableStateOf<Boolean?>(null)
        val done = Continuation<Any?>(EmptyCoroutineContext) {}

        NegatedCheckCoroutine(null, askForContacts, context).invoke(GlobalScope, done)
        assertEquals(true, askForContacts.value)

        // Robolectric's shadow application grants the permission for every later check.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        NegatedCheckCoroutine(null, askForContacts, context).invoke(GlobalScope, done)
        assertEquals(false, askForContacts.value)
    }
}
