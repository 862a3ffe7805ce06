/*
 * Sets the support number as a system property, runs ContactRefreshAction and drains the main
 * looper. It then checks that primaryNumberFlow holds that number.
 */
package app.contact.actions

import android.os.Looper
import app.api.ConfigRepository
import app.ui.numbers.RemoteConfigViewModel
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactRefreshActionTest {
    @Test
    fun theSupportNumberComesFromTheAppSettings() {
        System.setProperty("callerid.support_number", "+201001112223")
        val viewModel = RemoteConfigViewModel(ConfigRepository())

        ContactRefreshAction(viewModel, null).invoke(GlobalScope, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The property is cleared only after the looper has run, so the action can read it, and it
        // does not leak into other tests.
        System.clearProperty("callerid.support_number")

        assertEquals("+201001112223", viewModel.primaryNumberFlow.value)
    }
}
