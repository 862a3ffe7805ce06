/*
 * Checks that NumberSyncCoroutine fetches conversation 11 together with the EG costs, and that
 * SmsMessagesLoader then puts that conversation's messages into the shown list. The sync runs
 * first against the local backend. The loader is then handed the value the sync left in
 * dialogError.
 */
package app.actions

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import backend.CallerIdBackend
import com.gartenia.callerid.model.secondnumber.SmsMessage
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberSyncCoroutineTest {
    @Test
    fun anOpenConversationLoadsItsMessages() {
        val backend = CallerIdBackend().start()
        backend.addConversation(7, 3, 11, "+15551234", listOf("hello", "are you there?"), scheduled = listOf("later" to "2026-12-20 09:05:00"))
        backend.setNumberCosts("EG", 1, 3, 1, 2, 5)
        backend.useAsAppBackend()
        val viewModel = secondNumberViewModel()

        val shown = mutableStateListOf<Any>()
        NumberSyncCoroutine("11", viewModel, "en", shown, "EG", null, mutableStateOf(user7), null)
            .invoke(GlobalScope, null)
        idleUntil { viewModel.dialogError.value != null && viewModel.numberDetails.value != null }
        backend.stop()
        SmsMessagesLoader("11", shown, mutableStateOf(viewModel.dialogError.value), null).invoke(GlobalScope, null)

        // Only the two sent messages are expected; the scheduled "later" message does not appear
        // in the list.
        assertEquals(listOf("hello", "are you there?"), shown.map { (it as SmsMessage).content })
        // 2 is the outbound SMS cost that setNumberCosts gave the EG row above.
        assertEquals(2, viewModel.numberDetails.value!!.outbound_sms_cost)
    }
}
