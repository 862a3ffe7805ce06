/*
 * Checks that StateSetterAction built with 18 swaps the keyboard type state between Text and Phone
 * on each call, so two calls bring it back to Text.
 */
package app.callerid.contacts

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateSetterActionTest {
    @Test
    fun theKeyboardSwitchesBetweenTextAndPhone() {
        val keyboard = mutableStateOf<Any?>(KeyboardType.Text)
        val toggle = StateSetterAction(18, keyboard)

        toggle.invoke()
        assertEquals(KeyboardType.Phone, keyboard.value)
        toggle.invoke()
        assertEquals(KeyboardType.Text, keyboard.value)
    }
}
