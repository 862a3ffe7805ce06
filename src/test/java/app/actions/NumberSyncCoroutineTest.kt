package app.actions

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import backend.CallerIdBackend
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
        backend.addConversation(7, 3, 11, "+15551234", listOf("hello", "are you there?"), scheduled = listOf("later"))
        backend.setNumberCosts("EG", 1, 3, 1, 2, 5)
        backend.useAsAppBackend()
        val viewModel = secondNumberViewModel()

        NumberSyncCoroutine("11", viewModel, "en", mutableStateListOf<Any>(), "EG", null, mutableStateOf(user7), null)
            .invoke(GlobalScope, null)
        idleUntil { viewModel.dialogError.value != null && viewModel.numberDetails.value != null }
        backend.stop()

        assertEquals(listOf("hello", "are you there?"), viewModel.dialogError.value!!.messages!!.map { it.content })
        assertEquals(2, viewModel.numberDetails.value!!.outbound_sms_cost)
    }
}
