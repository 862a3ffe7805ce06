/*
 * Checks that NumberCopyAction puts a second number on the system clipboard in international form.
 * The number 2025550143 with country US is expected as "+1 202-555-0143", so the action adds the
 * calling code and groups the digits.
 */
package app.callerid.coroutines

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.gartenia.callerid.model.secondnumber.Number
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumberCopyActionTest {
    @Test
    fun theSecondNumberIsCopiedInInternationalForm() {
        val context = RuntimeEnvironment.getApplication()
        val number = Number(3, "Work", "2025550143", "US", listOf("calls"), null, null, 1, 0, null, null, null, null)

        // The state is typed Any? and holds the Number directly.
        NumberCopyAction(context, mutableStateOf<Any?>(number), 2).invoke()

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("+1 202-555-0143", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
