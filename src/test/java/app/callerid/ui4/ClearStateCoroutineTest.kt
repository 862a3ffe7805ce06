/*
 * Runs ClearStateCoroutine with a keyboard controller that counts calls. It checks that the
 * keyboard is hidden exactly once and that the given state is set to true. The coroutine body is
 * invoked directly with GlobalScope and an empty continuation.
 */
package app.callerid.ui4

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ClearStateCoroutineTest {
    @Test
    fun theKeyboardIsHiddenAndTheStateSet() {
        var hidden = 0
        // Only hide is counted; show does nothing, so a call to it would go unnoticed.
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { hidden++ }
        }
        val state = mutableStateOf(false)

        ClearStateCoroutine(keyboard, state, null).invoke(GlobalScope, Continuation<Any?>(EmptyCoroutineContext) {})

        assertEquals(1, hidden)
        assertEquals(true, state.value)
    }
}
